/*
 * Read-only iterator over a ResultCollection. It takes the collection's underlying iterator once
 * at construction and delegates hasNext and next to it. remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public class ResultIterator implements Iterator<Result> {
    private Iterator<Result> i;
    public final ResultCollection source;

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Result next() {
        return i.next();
    }

    @Override
    public boolean hasNext() {
        return i.hasNext();
    }

    public ResultIterator(ResultCollection source) {
        this.source = source;
        i = ResultCollection.superIterator(this.source);
    }
}
