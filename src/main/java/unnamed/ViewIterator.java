package unnamed;

import java.util.Iterator;

/**
 * Iterates the entries of a read-only vector view: each entry reads through the view, so setting it is refused.
 */
public class ViewIterator extends ValueIterator {

    /**
     * Adds nothing to ValueIterator; entries still read through the view.
     */
    public ViewIterator(ReadOnlyNumberView view, Iterator<IndexedCursor> source) {
        super(view, source);
    }
}
