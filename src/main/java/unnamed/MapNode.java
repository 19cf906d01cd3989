/*
 * Each node sits in two structures at once: the AVL tree, through parent, left, right and height,
 * and a circular doubly linked list in insertion order, through next and prev. The no-argument
 * constructor makes the list head, which links to itself.
 */
package unnamed;

import java.util.Map;

/**
 * A node of an {@link AvlTreeMap}: a tree node and a link of the insertion-order list.
 */
public final class MapNode<K, V> implements Map.Entry<K, V> {
    public MapNode<K, V> parent;
    public MapNode<K, V> left;
    public MapNode<K, V> right;
    public MapNode<K, V> next;
    public MapNode<K, V> prev;
    public final K key;
    public V value;
    /**
     * A new node starts at height 1, as a leaf; the head keeps 0.
     */
    public int height;

    /** The list head. */
    public MapNode() {
        key = null;
        next = prev = this;
    }

    public MapNode(MapNode<K, V> parent, K key, MapNode<K, V> next, MapNode<K, V> prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Splices this node in between prev and next, which keeps the list circular. Passing the
        // head as next and the head's prev as prev puts the node last.
        prev.next = this;
        next.prev = this;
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
        // Compares key and value, so a node equals any Map.Entry holding the same pair.
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
            return (key == null ? other.getKey() == null : key.equals(other.getKey()))
                    && (value == null ? other.getValue() == null : value.equals(other.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    /** The leftmost node below this one. */
    public MapNode<K, V> first() {
        // Follows only left links, so the result is the leftmost node of this node's subtree; it
        // is the node itself when it has no left child.
        MapNode<K, V> node = this;
        MapNode<K, V> child = node.left;
        while (child != null) {
            node = child;
            child = node.left;
        }
        return node;
    }

    /** The rightmost node below this one. */
    public MapNode<K, V> last() {
        MapNode<K, V> node = this;
        MapNode<K, V> child = node.right;
        while (child != null) {
            node = child;
            child = node.right;
        }
        return node;
    }
}
