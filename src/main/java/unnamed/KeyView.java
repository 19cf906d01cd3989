/*
 * Gives a live Set view of an AvlTreeMap2's keys by walking the map's linked nodes from
 * header.next until the walk reaches header again. size, contains, remove and clear delegate to
 * the map, so changes show on both sides. The iterator fails fast: next throws
 * ConcurrentModificationException once the map's modCount differs from the captured count.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The keys of an {@link AvlTreeMap2}, in insertion order.
 */
public final class KeyView<K> extends AbstractSet<K> {
    private final AvlTreeMap2<K, ?> map;

    public KeyView(AvlTreeMap2<K, ?> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.count;
    }

    @Override
    public Iterator<K> iterator() {
        return new Iterator<K>() {
            // The header node is the sentinel that ends the walk.
            private AvlNode<K, ?> next = map.header.next;
            private AvlNode<K, ?> lastReturned = null;
            private int expectedModCount = map.modCount;

            @Override
            public boolean hasNext() {
                return next != map.header;
            }

            @Override
            public K next() {
                AvlNode<K, ?> e = next;
                if (e == map.header) {
                    throw new NoSuchElementException();
                }
                if (map.modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                next = e.next;
                lastReturned = e;
                return e.key;
            }

            @Override
            public void remove() {
                if (lastReturned == null) {
                    throw new IllegalStateException();
                }
                // Removal changes modCount, so the expected count is resynced afterwards. Clearing
                // lastReturned makes a second remove without next throw.
                map.removeKey(lastReturned.key);
                lastReturned = null;
                expectedModCount = map.modCount;
            }
        };
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean remove(Object key) {
        // Reports true only when removeKey returned a non-null value.
        return map.removeKey(key) != null;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
