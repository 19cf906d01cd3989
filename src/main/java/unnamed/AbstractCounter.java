package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the entries of a {@link ConfigKeys} map in the order of its keys or of its values; each subclass gives
 * what a view hands out for the entry last reached (its key, its value, or the entry).
 */
public abstract class AbstractCounter implements Iterator {

    protected final ConfigKeys map;

    private final int order;

    private int expectedModCount;

    private MapEntryNode nextNode;

    /** The entry that next() reached last, or null after remove(). */
    protected MapEntryNode lastReturned;

    protected AbstractCounter(ConfigKeys map, int order) {
        this.map = map;
        this.order = order;
        // Any change to the map made other than through this iterator's remove makes next and
        // remove throw.
        this.expectedModCount = map.modCount;
        this.nextNode = map.first(order);
    }

    public abstract Object getValue();

    @Override
    public final boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public final Object next() {
        if (nextNode == null) {
            throw new NoSuchElementException();
        }
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        lastReturned = nextNode;
        // Advances first, so getValue reads lastReturned rather than the following node.
        nextNode = map.next(nextNode, order);
        return getValue();
    }

    @Override
    public final void remove() {
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        map.deleteNode(lastReturned);
        // The iterator's own delete changes the map's count, so it takes the new value in order to
        // keep going.
        expectedModCount = map.modCount;
        // Cleared so that a second remove without a next throws IllegalStateException.
        lastReturned = null;
    }
}
