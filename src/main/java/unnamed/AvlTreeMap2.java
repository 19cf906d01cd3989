/*
 * Keeps key-value pairs in a hash table whose buckets each hold the root of an AVL tree ordered by
 * the comparator, plus a circular list threaded through every node with header as its sentinel.
 * findOrCreateNode is the single lookup and insertion path: it hashes the key to a bucket, walks
 * that bucket's tree, and on insertion links a new node, rebalances upward and may grow the table.
 * get, containsKey, remove and findEntry reach it through findNode, which turns null keys and
 * ClassCastException into a miss, while put lets those failures surface. Removal unlinks the node
 * from the list, then splices it out of its tree in deleteNode.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AvlTreeMap2<K,V> extends AbstractMap<K,V> implements Serializable {
    /**
     * Shared default comparator; the code compares the comparator field to it by identity to
     * choose the direct compareTo path in findOrCreateNode.
     */
    private static final Comparator<Comparable> NATURAL_ORDER = new NaturalOrderComparator();

    /**
     * Number of entries; findOrCreateNode, deleteNode and clear adjust it, and insertion compares
     * it against threshold to decide on a resize.
     */
    public int count = 0;

    /**
     * Bumped on each structural change (an insert, a delete or clear), but not when put overwrites
     * the value of an existing key.
     */
    public int modCount = 0;

    /**
     * Bucket array whose length stays a power of two (16, then doubled), so h & (length - 1) is
     * always a valid index; each slot holds a tree root or null.
     */
    public AvlNode<K,V>[] table;

    /**
     * Sentinel of the circular node list: when the map is empty, its previous and next point to
     * itself.
     */
    public final AvlNode<K,V> header;

    /**
     * Three quarters of the table length, which is 12 for 16 slots.
     */
    public int threshold;

    public Comparator<? super K> comparator;

    public AvlTreeMap2() {
        this((Comparator<? super K>) NATURAL_ORDER);
    }

    @Override
    public Set<K> keySet() {
        // Creates the view on first use and caches it in keySetView, so later calls return the
        // same object.
        KeyView view = keySetView;
        return (view != null) ? view : (keySetView = new KeyView(this));
    }

    /**
     * Returns the removed node, or null when the key is absent, so that remove can hand back its
     * value.
     */
    public AvlNode<K,V> removeKey(Object key) {
        AvlNode<K,V> node = findNode(key);
        if (node != null) {
            deleteNode(node, true);
        }
        return node;
    }

    @Override
    public V get(Object key) {
        AvlNode<K,V> node;
        return (node = findNode(key)) != null ? node.value : null;
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        EntryView2 view = entrySetView;
        return (view != null) ? view : (entrySetView = new EntryView2(this));
    }

    @Override
    public boolean containsKey(Object key) {
        return findNode(key) != null;
    }

    @Override
    public void clear() {
        // clear the table in one pass, then clear the links
        Arrays.fill(table, null);
        count = 0;
        modCount++;

        AvlNode<K,V> header = this.header;
        // Each node's next is read before its links are nulled; setting header's links to itself
        // afterwards leaves an empty circular list.
        AvlNode<K,V> node = header.next;
        while (node != header) {
            AvlNode<K,V> next = node.next;
            node.previous = node.next = null;
            node = next;
        }
        header.previous = header.next = header;
    }

    @Override
    public V remove(Object key) {
        AvlNode<K,V> node;
        return (node = removeKey(key)) != null ? node.value : null;
    }

    /**
     * Looks up key and, when create is true, inserts it if missing; returns the matching or new
     * node, or null on a miss without create. A null key fails at hashCode.
     */
    public AvlNode<K,V> findOrCreateNode(K key, boolean create) {
        Comparator<? super K> cmp = comparator;
        AvlNode<K,V>[] tab = table;

        // Only the low bits of the spread hash pick the bucket: with 16 slots, index = h & 15.
        int h = spread(key.hashCode());
        int index = h & (tab.length - 1);
        AvlNode<K,V> node = tab[index];

        int order = 0;
        AvlNode<K,V> parent;
        if ((parent = node) != null) {
            // Under natural order the key itself is cast to Comparable and compareTo is called; a
            // non-Comparable key throws ClassCastException here, or at the explicit check below
            // when the bucket is empty.
            Comparable<? super K> k = (cmp == NATURAL_ORDER) ? (Comparable<K>) key : null;
            while (true) {
                order = (k != null) ? k.compareTo(parent.key) : cmp.compare(key, parent.key);
                if (order == 0) {
                    return parent;
                }

                // When the loop breaks, parent is the last node visited and order tells which side
                // the new key belongs on.
                AvlNode<K,V> next = (order < 0) ? parent.left : parent.right;
                if (next == null) {
                    break;
                }
                parent = next;
            }
        }

        if (!create) {
            return null;
        }

        AvlNode<K,V> header = this.header;
        AvlNode<K,V> child;
        // The bucket is empty, so the new node becomes the tree root in that slot and needs no
        // rebalancing.
        if (parent == null) {
            if (cmp == NATURAL_ORDER && !(key instanceof Comparable)) {
                throw new ClassCastException(key.getClass().getName() + CodecNotYetSupported.decodeString(""));
            }
            tab[index] = child = new AvlNode<K,V>(parent, key, h, header, header.previous);
        } else {
            child = new AvlNode<K,V>(parent, key, h, header, header.previous);
            if (order < 0) {
                parent.left = child;
            } else {
                parent.right = child;
            }

            // Rebalancing starts at the parent in insert mode, which stops after the first
            // rotation or at the first node whose height does not change.
            rebalance(parent, true);
        }

        // The post-increment compares the old count: with threshold 12, the resize runs on the
        // insertion that raises count from 13 to 14.
        if (count++ > threshold) {
            resize();
        }

        modCount++;
        return child;
    }

    @Override
    public int size() {
        return count;
    }

    /**
     * Removes z from its bucket tree and, if removeFromList is true, also from the circular list.
     * The two-child path calls this method with false on the replacement node, because that node
     * stays in the map and so stays in the list.
     */
    public void deleteNode(AvlNode<K,V> z, boolean removeFromList) {
        if (removeFromList) {
            z.previous.next = z.next;
            z.next.previous = z.previous;
            z.previous = z.next = null;
        }

        // Removing a node can be tricky. If the node being removed has two children,
        // you can replace it with either its predecessor or successor node. We choose
        // the replacement based on height (i.e. replace with the node from the taller
        // subtree). We also rebalance starting at the location of the replacement node.

        AvlNode<K,V> left = z.left;
        AvlNode<K,V> right = z.right;
        AvlNode<K,V> rebalanceStart = z.parent;

        if (left != null && right != null) {
            int heightLeft = 0;
            int heightRight = 0;

            AvlNode<K,V> x;
            if (left.height > right.height) {
                x = left.last();
            } else {
                x = right.first();
            }

            // The recursive call detaches x, rebalances from x's old parent and decrements count
            // and modCount once, which is why this branch returns without doing so again.
            deleteNode(x, false);

            // z's children are read again because detaching x may have changed them, for example
            // when x was z's direct child.
            if ((left = z.left) != null) {
                heightLeft = left.height;
                x.left = left;
                left.parent = x;
                z.left = null;
            }

            if ((right = z.right) != null) {
                heightRight = right.height;
                x.right = right;
                right.parent = x;
                z.right = null;
            }

            // x takes z's place with a height one above its taller new child, and replaceChild
            // moves z's parent link or bucket slot over to x.
            x.height = Math.max(heightLeft, heightRight) + 1;
            replaceChild(z, x);
            return;
        } else {
            if (left != null) {
                // z has one child, so replace it with it
                replaceChild(z, left);
                z.left = null;
            } else if (right != null) {
                // z has one child, so replace it with it
                replaceChild(z, right);
                z.right = null;
            } else {
                replaceChild(z, null);
            }

            // In delete mode the walk climbs past rotations and stops at the first node left at
            // balance ±1, because that node's height did not shrink.
            rebalance(rebalanceStart, false);
        }

        --count;
        ++modCount;
    }

    /**
     * Null keys, and keys that the cast or the comparator rejects with ClassCastException, are
     * treated as absent.
     */
    public AvlNode<K,V> findNode(Object key) {
        if (key == null) {
            return null;
        }

        try {
            return findOrCreateNode((K) key, false);
        } catch (ClassCastException cce) {
            return null;
        }
    }

    @Override
    public V put(K key, V value) {
        if (key == null) {
            // put rejects null keys, whereas the lookups answer null or false for them.
            throw new NullPointerException(Messages22.decodeString(""));
        }

        AvlNode<K,V> node = findOrCreateNode(key, true);
        // For an existing key, findOrCreateNode returns early, so only the value is swapped and
        // modCount is left unchanged.
        V result = node.value;
        node.value = value;
        return result;
    }

    /**
     * Lifts root.right into root's place, and the pivot's left subtree becomes root's right.
     * replaceChild must run while root.parent still names the old parent. Root's height is set
     * before the pivot's because the pivot's height depends on it, and missing children count as
     * height 0.
     */
    private void rotateLeft(AvlNode<K,V> root) {
        AvlNode<K,V> left = root.left;
        AvlNode<K,V> pivot = root.right;
        AvlNode<K,V> pivotLeft = pivot.left;
        AvlNode<K,V> pivotRight = pivot.right;

        root.right = pivotLeft;
        if (pivotLeft != null) {
            pivotLeft.parent = root;
        }

        replaceChild(root, pivot);
        pivot.left = root;
        root.parent = pivot;
        root.height = Math.max((left != null) ? left.height : 0, (pivotLeft != null) ? pivotLeft.height : 0) + 1;
        pivot.height = Math.max(root.height, ((pivotRight != null) ? pivotRight.height : 0)) + 1;
    }

    /**
     * Mirror of rotateLeft: root.left rises and its right subtree becomes root's left.
     */
    private void rotateRight(AvlNode<K,V> root) {
        AvlNode<K,V> pivot = root.left;
        AvlNode<K,V> right = root.right;
        AvlNode<K,V> pivotLeft = pivot.left;
        AvlNode<K,V> pivotRight = pivot.right;

        root.left = pivotRight;
        if (pivotRight != null) {
            pivotRight.parent = root;
        }

        replaceChild(root, pivot);
        pivot.right = root;
        root.parent = pivot;
        root.height = Math.max(((right != null) ? right.height : 0), ((pivotRight != null) ? pivotRight.height : 0)) + 1;
        pivot.height = Math.max(root.height, (pivotLeft != null) ? pivotLeft.height : 0) + 1;
    }

    /**
     * Needed because the bucket index keeps only the low bits; without it, keys whose hashes
     * differ only in their high bits would all land in one bucket tree.
     */
    private static int spread(int rehash) {
        // Mixes the higher hash bits into the lower ones.
        rehash ^= (rehash >>> 20) ^ (rehash >>> 12);
        return rehash ^ (rehash >>> 7) ^ (rehash >>> 4);
    }

    /**
     * Null-safe equality; findEntry applies it to values, so two nulls count as a match.
     */
    private boolean equalKeys(Object k1, Object k2) {
        return (k1 == k2) || (k1 != null && k1.equals(k2));
    }

    /**
     * Points oldChild's parent, or its table slot when oldChild is a bucket root, at newChild,
     * which may be null. The slot is found from oldChild.hash, relying on every node in one tree
     * sharing the same index.
     */
    private void replaceChild(AvlNode<K,V> oldChild, AvlNode<K,V> newChild) {
        AvlNode<K,V> parent = oldChild.parent;
        oldChild.parent = null;

        if (newChild != null) {
            newChild.parent = parent;
        }

        if (parent != null) {
            if (parent.left == oldChild) {
                parent.left = newChild;
            } else {
                assert (parent.right == oldChild);
                parent.right = newChild;
            }
        } else {
            int index = oldChild.hash & (table.length - 1);
            table[index] = newChild;
        }
    }

    /**
     * Walks from node up to the root, fixing heights and rotating where the two child heights
     * differ by 2. After an insert it stops at the first rotation or at a node that becomes
     * balanced (delta 0), since that node's height did not grow. After a delete it stops at a node
     * left at delta ±1 and otherwise keeps climbing.
     */
    private void rebalance(AvlNode<K,V> node, boolean isAfterInsert) {
        for (AvlNode<K,V> n = node; n != null; n = n.parent) {

            AvlNode<K,V> l = n.left;
            AvlNode<K,V> r = n.right;
            int heightLeft = (l != null) ? l.height : 0;
            int heightRight = (r != null) ? r.height : 0;
            int delta = heightLeft - heightRight;

            if (delta == -2) {

                // unbalanced: right is too big

                AvlNode<K,V> rl = r.left;
                AvlNode<K,V> rr = r.right;
                int heightRl = (rl != null) ? rl.height : 0;
                int heightRr = (rr != null) ? rr.height : 0;
                int deltaRight = heightRl - heightRr;

                // Right-right shape: with heights rl=1 and rr=2 (deltaRight -1), one left rotation
                // suffices. deltaRight 0 arises only after a delete and also takes one rotation,
                // while rl=2 and rr=1 takes the right-left double rotation.
                if (deltaRight == -1 || (deltaRight == 0 && !isAfterInsert)) {
                    rotateLeft(n);
                } else {
                    assert (deltaRight == 1);
                    rotateRight(r);
                    rotateLeft(n);
                }

                if (isAfterInsert) {
                    break;
                }
            } else if (delta == 2) {

                // unbalanced: left is too big

                AvlNode<K,V> ll = l.left;
                AvlNode<K,V> lr = l.right;
                int heightLr = (lr != null) ? lr.height : 0;
                int heightLl = (ll != null) ? ll.height : 0;
                int balance = heightLl - heightLr;

                // Mirror case: balance 1 is left-left and takes one right rotation, while -1 is
                // left-right and takes a double rotation.
                if (balance == 1 || (balance == 0 && !isAfterInsert)) {
                    rotateRight(n);

                } else {
                    assert (balance == -1);
                    rotateLeft(l);
                    rotateRight(n);
                }

                if (isAfterInsert) {
                    break;
                }
            } else if (delta == 0) {
                // With equal child heights, heightLeft + 1 is the node's height.
                n.height = heightLeft + 1;

                if (isAfterInsert) {
                    break;
                }
            } else {
                assert (delta == -1 || delta == 1);
                n.height = Math.max(heightLeft, heightRight) + 1;
                if (!isAfterInsert) {
                    break;
                }
            }
        }
    }

    /**
     * Matches only when the key is present and the stored value equals the entry's value, null
     * included.
     */
    public AvlNode<K,V> findEntry(Map.Entry<?,?> entry) {
        AvlNode<K,V> node = findNode(entry.getKey());
        return (node != null && equalKeys(node.value, entry.getValue())) ? node : null;
    }

    private void resize() {
        // Doubling keeps the length a power of two, and the threshold is reset to three quarters
        // of the new length, for example 24 for 32 slots.
        table = splitBuckets(table);
        threshold = ((table.length / 2) + (table.length / 4));
    }

    public AvlTreeMap2(Comparator<? super K> comparator) {
        // A null comparator means natural order.
        this.comparator = (comparator != null) ? comparator : (Comparator<? super K>) NATURAL_ORDER;
        header = new AvlNode<K,V>();
        // The table starts at 16 slots, which gives a threshold of 12.
        table = new AvlNode[16];
        threshold = ((table.length / 2) + (table.length / 4));
    }

    /**
     * Builds a table of twice the size. After doubling, a node in slot i either stays at i or
     * moves to i + oldCapacity, depending on the hash bit equal to oldCapacity: with 16 slots,
     * hash 37 (bit 16 clear) stays in slot 5, while hash 53 (bit 16 set) moves to slot 21. Each
     * bucket is walked twice, first to count each side so the buffers can be reserved, then to
     * fill them. Each filled buffer becomes the new slot's head, and an empty side leaves its slot
     * null.
     */
    public static <K,V> AvlNode<K,V>[] splitBuckets(AvlNode<K,V>[] table) {
        int oldCapacity = table.length;
        int newCapacity = oldCapacity * 2;
        AvlNode<K,V>[] newTable = new AvlNode[newCapacity];
        LinkedNodeReverser<K,V> original = new LinkedNodeReverser<K,V>();
        NodeBuffer<K,V> before = new NodeBuffer<K,V>();
        NodeBuffer<K,V> after = new NodeBuffer<K,V>();

        for (int i=0; i<oldCapacity; ++i) {
            AvlNode<K,V> head = table[i];
            if (head == null) {
                continue;
            }

            original.setHead(head);
            int nBefore = 0;
            int nAfter = 0;

            AvlNode<K,V> node;
            while ((node = original.takeHead()) != null) {
                if ((node.hash & oldCapacity) == 0) {
                    ++nBefore;
                } else {
                    ++nAfter;
                }
            }

            before.reserve(nBefore);
            after.reserve(nAfter);
            original.setHead(head);

            while ((node = original.takeHead()) != null) {
                if ((node.hash & oldCapacity) == 0) {
                    before.add(node);
                } else {
                    after.add(node);
                }
            }

            newTable[i] = (nBefore > 0) ? before.toArray() : null;
            newTable[i + oldCapacity] = (nAfter > 0) ? after.toArray() : null;
        }

        return newTable;
    }

    private KeyView keySetView;
    private EntryView2 entrySetView;

    /**
     * Java serialization writes a LinkedHashMap copy of the entries in place of this map, so
     * reading it back yields a LinkedHashMap.
     */
    private Object writeReplace() throws ObjectStreamException {
        LinkedHashMap<K,V> surrogate = new LinkedHashMap<K,V>(this);
        return surrogate;
    }
}
