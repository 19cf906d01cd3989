/*
 * Keeps keys in a height-balanced binary search tree for lookups, and threads every node onto a
 * circular list anchored at header so iteration follows insertion order. find walks the tree and,
 * when asked, links a new node into the list beside header and rebalances upward. deleteNode
 * unhooks a node, substituting the nearest key from its taller side when it has two children, then
 * rebalances from the old parent. size and modCount change on every insert, delete and clear.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map on a balanced (AVL) tree of comparable keys that iterates in insertion order: the members of a
 * {@link JsonObject}.
 */
public final class AvlTreeMap<K, V> extends AbstractMap<K, V> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * find compares against this instance by identity, and takes the compareTo fast path only when
     * this exact comparator is in use.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final Comparator<Comparable> NATURAL_ORDER = new NaturalOrderComparator();

    public Comparator<? super K> comparator;
    public MapNode<K, V> root;
    public int size = 0;
    public int modCount = 0;

    /* the head of the insertion-order list */
    public final MapNode<K, V> header = new MapNode<K, V>();

    private EntrySetView2 entrySet;
    private Set<K> keySet;

    @SuppressWarnings("unchecked")
    public AvlTreeMap() {
        this((Comparator<? super K>) NATURAL_ORDER);
    }

    @SuppressWarnings("unchecked")
    public AvlTreeMap(Comparator<? super K> comparator) {
        // A null comparator falls back to natural ordering, which then requires Comparable keys.
        this.comparator = comparator != null ? comparator : (Comparator<? super K>) NATURAL_ORDER;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public V get(Object key) {
        MapNode<K, V> node = findByObject(key);
        return node != null ? node.value : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return findByObject(key) != null;
    }

    @Override
    public V put(K key, V value) {
        // Null keys are refused here, while lookups treat a null key as absent instead of
        // throwing.
        if (key == null) {
            throw new NullPointerException();
        }
        // With create set, find returns either the existing node or a newly linked one; the node's
        // prior value becomes put's result.
        MapNode<K, V> created = find(key, true);
        V result = created.value;
        created.value = value;
        return result;
    }

    @Override
    public void clear() {
        root = null;
        size = 0;
        modCount++;
        // Pointing the header at itself empties the insertion-order list in one step; the old
        // nodes are dropped along with the root.
        MapNode<K, V> header = this.header;
        header.next = header.prev = header;
    }

    @Override
    public V remove(Object key) {
        MapNode<K, V> node = removeInternalByKey(key);
        return node != null ? node.value : null;
    }

    /** The node of the key; made and linked in when create is set and there is none. */
    @SuppressWarnings("unchecked")
    public MapNode<K, V> find(K key, boolean create) {
        Comparator<? super K> comparator = this.comparator;
        MapNode<K, V> nearest = root;
        int comparison = 0;

        if (nearest != null) {
            Comparable<Object> comparableKey = (comparator == NATURAL_ORDER) ? (Comparable<Object>) key : null;
            while (true) {
                comparison = (comparableKey != null)
                        ? comparableKey.compareTo(nearest.key)
                        : comparator.compare(key, nearest.key);
                if (comparison == 0) {
                    return nearest;
                }
                // When the needed child is missing, nearest is the parent a new node will hang
                // from, and comparison says which side.
                MapNode<K, V> child = (comparison < 0) ? nearest.left : nearest.right;
                if (child == null) {
                    break;
                }
                nearest = child;
            }
        }

        if (!create) {
            return null;
        }

        MapNode<K, V> header = this.header;
        MapNode<K, V> created;
        if (nearest == null) {
            // An empty tree makes no comparison, so this check stops a non-Comparable key from
            // being stored unchecked and failing only on a later insert.
            if (comparator == NATURAL_ORDER && !(key instanceof Comparable)) {
                throw new ClassCastException(key.getClass().getName());
            }
            created = new MapNode<K, V>(nearest, key, header, header.prev);
            root = created;
        } else {
            created = new MapNode<K, V>(nearest, key, header, header.prev);
            if (comparison < 0) {
                nearest.left = created;
            } else {
                nearest.right = created;
            }
            // Example: inserting 1, 2 and 3 in that order leaves node 1 with a right height of 2,
            // so rebalance rotates it left and 2 becomes the root.
            rebalance(nearest, true);
        }
        size++;
        modCount++;
        return created;
    }

    @SuppressWarnings("unchecked")
    public MapNode<K, V> findByObject(Object key) {
        try {
            // A key of the wrong type makes the comparison throw ClassCastException, which lookups
            // report as not found.
            return key != null ? find((K) key, false) : null;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /** The node of the entry's key, when it holds the entry's value too. */
    public MapNode<K, V> findEntry(Map.Entry<?, ?> entry) {
        MapNode<K, V> mine = findByObject(entry.getKey());
        boolean valuesEqual = mine != null && equal(mine.value, entry.getValue());
        return valuesEqual ? mine : null;
    }

    private boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Takes the node out of the tree, and out of the insertion-order list when unlink is set. */
    public void deleteNode(MapNode<K, V> node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }

        MapNode<K, V> left = node.left;
        MapNode<K, V> right = node.right;
        MapNode<K, V> originalParent = node.parent;
        // With two children, the predecessor (if the left side is taller) or else the successor
        // takes this node's place, which keeps key order.
        if (left != null && right != null) {
            /* replace the node by the nearest of the taller side */
            MapNode<K, V> adjacent = (left.height > right.height) ? left.last() : right.first();
            // Removing the substitute first does the rebalancing and the single size and modCount
            // update for this removal. unlink is false because the substitute stays in the
            // insertion list under its own key.
            deleteNode(adjacent, false);

            int leftHeight = 0;
            // The children are read again because removing the substitute may have rotated nodes
            // under this one.
            left = node.left;
            if (left != null) {
                leftHeight = left.height;
                adjacent.left = left;
                left.parent = adjacent;
                node.left = null;
            }

            int rightHeight = 0;
            right = node.right;
            if (right != null) {
                rightHeight = right.height;
                adjacent.right = right;
                right.parent = adjacent;
                node.right = null;
            }

            adjacent.height = Math.max(leftHeight, rightHeight) + 1;
            replaceInParent(node, adjacent);
            // Returning here avoids counting the removal twice, since the recursive call already
            // updated size and modCount.
            return;
        } else if (left != null) {
            replaceInParent(node, left);
            node.left = null;
        } else if (right != null) {
            replaceInParent(node, right);
            node.right = null;
        } else {
            // A leaf just vanishes; with one child, that child moves up into the node's place.
            replaceInParent(node, null);
        }

        rebalance(originalParent, false);
        size--;
        modCount++;
    }

    public MapNode<K, V> removeInternalByKey(Object key) {
        MapNode<K, V> node = findByObject(key);
        if (node != null) {
            deleteNode(node, true);
        }
        return node;
    }

    private void replaceInParent(MapNode<K, V> node, MapNode<K, V> replacement) {
        MapNode<K, V> parent = node.parent;
        node.parent = null;
        if (replacement != null) {
            replacement.parent = parent;
        }

        if (parent != null) {
            if (parent.left == node) {
                parent.left = replacement;
            } else {
                parent.right = replacement;
            }
        } else {
            root = replacement;
        }
    }

    private void rebalance(MapNode<K, V> unbalanced, boolean insert) {
        for (MapNode<K, V> node = unbalanced; node != null; node = node.parent) {
            MapNode<K, V> left = node.left;
            MapNode<K, V> right = node.right;
            int leftHeight = left != null ? left.height : 0;
            int rightHeight = right != null ? right.height : 0;

            int delta = leftHeight - rightHeight;
            // When the right side is two taller, a right-right shape needs one left rotation,
            // while a right-left shape first rotates the right child right.
            if (delta == -2) {
                MapNode<K, V> rightLeft = right.left;
                MapNode<K, V> rightRight = right.right;
                int rightRightHeight = rightRight != null ? rightRight.height : 0;
                int rightLeftHeight = rightLeft != null ? rightLeft.height : 0;

                int rightDelta = rightLeftHeight - rightRightHeight;
                // A rightDelta of 0 only arises after a deletion, where a single rotation is
                // enough.
                if (rightDelta == -1 || (rightDelta == 0 && !insert)) {
                    rotateLeft(node);
                } else {
                    rotateRight(right);
                    rotateLeft(node);
                }
                // After an insert, one rotation restores the subtree's former height, so no
                // ancestor needs a change.
                if (insert) {
                    break;
                }

            } else if (delta == 2) {
                MapNode<K, V> leftLeft = left.left;
                MapNode<K, V> leftRight = left.right;
                int leftRightHeight = leftRight != null ? leftRight.height : 0;
                int leftLeftHeight = leftLeft != null ? leftLeft.height : 0;

                int leftDelta = leftLeftHeight - leftRightHeight;
                // Example: inserting 3, 1 and 2 leaves node 3 with delta 2 and its left child with
                // leftDelta -1, so rotateLeft(1) then rotateRight(3) makes 2 the root.
                if (leftDelta == 1 || (leftDelta == 0 && !insert)) {
                    rotateRight(node);
                } else {
                    rotateLeft(left);
                    rotateRight(node);
                }
                if (insert) {
                    break;
                }

            } else if (delta == 0) {
                // With equal sides, an insert didn't grow the height, so the walk stops; a delete
                // shrank it, so the walk keeps climbing.
                node.height = leftHeight + 1;
                if (insert) {
                    break;
                }

            } else {
                // Off by one: an insert made this subtree taller, so the walk continues; a delete
                // left its height unchanged, so the walk stops.
                node.height = Math.max(leftHeight, rightHeight) + 1;
                if (!insert) {
                    break;
                }
            }
        }
    }

    private void rotateLeft(MapNode<K, V> root) {
        MapNode<K, V> left = root.left;
        MapNode<K, V> pivot = root.right;
        MapNode<K, V> pivotLeft = pivot.left;
        MapNode<K, V> pivotRight = pivot.right;

        root.right = pivotLeft;
        if (pivotLeft != null) {
            pivotLeft.parent = root;
        }

        // This must come before pivot.left = root, since replaceInParent reads root.parent and
        // then clears it.
        replaceInParent(root, pivot);

        pivot.left = root;
        root.parent = pivot;

        // root now sits below pivot, so its height is computed first and pivot's height is built
        // from it.
        root.height = Math.max(left != null ? left.height : 0, pivotLeft != null ? pivotLeft.height : 0) + 1;
        pivot.height = Math.max(root.height, pivotRight != null ? pivotRight.height : 0) + 1;
    }

    private void rotateRight(MapNode<K, V> root) {
        MapNode<K, V> pivot = root.left;
        MapNode<K, V> right = root.right;
        MapNode<K, V> pivotLeft = pivot.left;
        MapNode<K, V> pivotRight = pivot.right;

        root.left = pivotRight;
        if (pivotRight != null) {
            pivotRight.parent = root;
        }

        replaceInParent(root, pivot);

        pivot.right = root;
        root.parent = pivot;

        root.height = Math.max(right != null ? right.height : 0, pivotRight != null ? pivotRight.height : 0) + 1;
        pivot.height = Math.max(root.height, pivotLeft != null ? pivotLeft.height : 0) + 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        EntrySetView2 result = entrySet;
        // The view is created on first use and cached in the field.
        return result != null ? result : (entrySet = new EntrySetView2(this));
    }

    @Override
    public Set<K> keySet() {
        Set<K> result = keySet;
        return result != null ? result : (keySet = new AbstractSet<K>() {
            @Override
            public int size() {
                return size;
            }

            @Override
            public Iterator<K> iterator() {
                return new ChainIterator<K>(AvlTreeMap.this) {
                    @SuppressWarnings("unchecked")
                    @Override
                    public K next() {
                        return (K) nextNode().key;
                    }
                };
            }

            @Override
            public boolean contains(Object o) {
                return containsKey(o);
            }

            @Override
            public boolean remove(Object key) {
                // Removal through the key set goes straight to the tree, so the map changes too.
                return removeInternalByKey(key) != null;
            }

            @Override
            public void clear() {
                AvlTreeMap.this.clear();
            }
        });
    }

    /* written as a plain insertion-ordered map */
    private Object writeReplace() {
        // Serialization substitutes a LinkedHashMap copy holding the same entries in iteration
        // order, so a deserialized map is a LinkedHashMap, not this class.
        return new LinkedHashMap<K, V>(this);
    }
}
