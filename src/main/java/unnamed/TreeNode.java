package unnamed;

/**
 * A node of a parsed formula's tree: a token and the nodes of its operands.
 */
public final class TreeNode {

    private static final TreeNode[] NONE = new TreeNode[0];
    private final Item2 item;
    private final TreeNode[] children;

    public TreeNode(Item2 item, TreeNode[] children) {
        this.item = item;
        // A null becomes the shared empty array, so getChildren never returns null. A given array
        // is kept and returned as is, so changes to it show in the node.
        this.children = children == null ? NONE : children;
    }

    public Item2 getItem() {
        return item;
    }

    public TreeNode[] getChildren() {
        return children;
    }
}
