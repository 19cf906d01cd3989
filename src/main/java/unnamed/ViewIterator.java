package unnamed;

import java.util.Iterator;

/**
 * Iterates the entries of a read-only vector view: each entry reads through the view, so setting it is refused.
 */
public class ViewIterator implements Iterator<IndexedCursor> {

    private final ReadOnlyNumberView view;

    private final Iterator<IndexedCursor> source;

    public ViewIterator(ReadOnlyNumberView view, Iterator<IndexedCursor> source) {
        this.view = view;
        this.source = source;
    }

    public boolean hasNext() {
        return source.hasNext();
    }

    public IndexedCursor next() {
        return new IndexedCursor(view, source.next().getIndex());
    }

    public void remove() {
        throw new LocalizedRuntimeException();
    }
}
