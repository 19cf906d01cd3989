package unnamed;

/**
 * Builds a balanced tree from nodes added in order, in one pass: used when an {@link AvlTreeMap2} splits its
 * buckets.
 */
public final class NodeBuffer<K, V> {
    /* the nodes not yet placed, linked through parent */
    private AvlNode<K, V> stack;
    private int leavesToSkip;
    private int leavesSkipped;
    private int size;

    public void reserve(int targetSize) {
        int treeCapacity = Integer.highestOneBit(targetSize) * 2 - 1;
        leavesToSkip = treeCapacity - targetSize;
        size = 0;
        leavesSkipped = 0;
        stack = null;
    }

    public void add(AvlNode<K, V> node) {
        node.left = node.parent = node.right = null;
        node.height = 1;

        if (leavesToSkip > 0 && (size & 1) == 0) {
            size++;
            leavesToSkip--;
            leavesSkipped++;
        }

        node.parent = stack;
        stack = node;
        size++;

        if (leavesToSkip > 0 && (size & 1) == 0) {
            size++;
            leavesToSkip--;
            leavesSkipped++;
        }

        /* each time a full subtree is on the stack, join its three tops */
        for (int scale = 4; (size & scale - 1) == scale - 1; scale *= 2) {
            if (leavesSkipped == 0) {
                AvlNode<K, V> right = stack;
                AvlNode<K, V> center = right.parent;
                AvlNode<K, V> left = center.parent;
                center.parent = left.parent;
                stack = center;
                center.left = left;
                center.right = right;
                center.height = right.height + 1;
                left.parent = center;
                right.parent = center;
            } else if (leavesSkipped == 1) {
                AvlNode<K, V> right = stack;
                AvlNode<K, V> center = right.parent;
                stack = center;
                center.right = right;
                center.height = right.height + 1;
                right.parent = center;
                leavesSkipped = 0;
            } else if (leavesSkipped == 2) {
                leavesSkipped = 0;
            }
        }
    }

    /** The root of the built tree. */
    public AvlNode<K, V> toArray() {
        AvlNode<K, V> stackTop = this.stack;
        if (stackTop.parent != null) {
            throw new IllegalStateException();
        }
        return stackTop;
    }
}
