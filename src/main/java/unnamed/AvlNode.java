package unnamed;

import java.util.Map;

/**
 * A node of an {@link AvlTreeMap2}: a node of its bucket's tree and a link of the insertion-order list.
 */
public final class AvlNode<K, V> implements Map.Entry<K, V> {
    public AvlNode<K, V> parent;
    public AvlNode<K, V> left;
    public AvlNode<K, V> right;
    public AvlNode<K, V> next;
    public AvlNode<K, V> previous;
    /* the link of the stack that walks a tree in order */
    public AvlNode<K, V> reversed;
    public final K key;
    public final int hash;
    public V value;
    public int height;

    /** The list head. */
    public AvlNode() {
        key = null;
        // The head has no key and hash -1, and links to itself, which is the empty list.
        hash = -1;
        next = previous = this;
    }

    public AvlNode(AvlNode<K, V> parent, K key, int hash, AvlNode<K, V> next, AvlNode<K, V> previous) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        // A new node is a leaf: height 1, with absent children counting as 0.
        this.height = 1;
        this.next = next;
        this.previous = previous;
        // Splices the node in between previous and next; passing the head and its previous appends
        // at the end.
        previous.next = this;
        next.previous = this;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
            // Follows Map.Entry's contract: key and value equal, with null equal only to null.
            return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                    && (value == null ? other.getValue() == null : value.equals(other.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Map.Entry's hash, key hash XOR value hash, so entries that are equal hash alike.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    /** The leftmost node below this one. */
    public AvlNode<K, V> first() {
        // Follows left children only; a node with no left child is its own first.
        AvlNode<K, V> node = this;
        AvlNode<K, V> child = node.left;
        while (child != null) {
            node = child;
            child = node.left;
        }
        return node;
    }

    /** The rightmost node below this one. */
    public AvlNode<K, V> last() {
        AvlNode<K, V> node = this;
        AvlNode<K, V> child = node.right;
        while (child != null) {
            node = child;
            child = node.right;
        }
        return node;
    }
}
