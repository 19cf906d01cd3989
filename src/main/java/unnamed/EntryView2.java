/*
 * Presents the map's nodes as a live entry set. Size reads the map's count, iteration follows the
 * next links from the node after the header round to the header, and removals go through the map's
 * deleteNode, so each change shows in both the map and the view. The iterator compares its saved
 * modCount with the map's on each next call, and resyncs it after its own removal.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entries of an {@link AvlTreeMap2}, in insertion order.
 */
public final class EntryView2<K, V> extends AbstractSet<Map.Entry<K, V>> {
    private final AvlTreeMap2<K, V> map;

    public EntryView2(AvlTreeMap2<K, V> map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.count;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new Iterator<Map.Entry<K, V>>() {
            // The header is a sentinel, and reaching it again marks the end, so for an empty map
            // iteration starts and stops here at once.
            private AvlNode<K, V> next = map.header.next;
            private AvlNode<K, V> lastReturned = null;
            private int expectedModCount = map.modCount;

            @Override
            public boolean hasNext() {
                return next != map.header;
            }

            @Override
            public Map.Entry<K, V> next() {
                AvlNode<K, V> e = next;
                if (e == map.header) {
                    throw new NoSuchElementException();
                }
                if (map.modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                next = e.next;
                lastReturned = e;
                return e;
            }

            @Override
            public void remove() {
                if (lastReturned == null) {
                    throw new IllegalStateException();
                }
                map.deleteNode(lastReturned, true);
                lastReturned = null;
                // Taking the map's new modCount keeps the iterator's own removal from tripping the
                // check in next.
                expectedModCount = map.modCount;
            }
        };
    }

    @Override
    public boolean contains(Object o) {
        return o instanceof Map.Entry && map.findEntry((Map.Entry<?, ?>) o) != null;
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        AvlNode<K, V> node = map.findEntry((Map.Entry<?, ?>) o);
        if (node == null) {
            return false;
        }
        map.deleteNode(node, true);
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
