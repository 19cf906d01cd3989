/*
 * Walks the slots of an ArrayCollection whose marks entry is 1, giving the index and value stored
 * at each. It records the collection's modification count at construction, and every later call
 * throws ConcurrentModificationException if that count has changed. The constructor only primes
 * the lookahead, so advance must be called before the first nextIndex or nextValue.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public class IndexedDoubleIterator {
    private IndexedDoubleIterator(ArrayCollection theSparseDoubleMatrix) {
        source = theSparseDoubleMatrix;
        expectedModCount = ArrayCollection.getModCount(theSparseDoubleMatrix);
        try {
            nextPos = -1;
            // With no marked slot, advance throws here; the exception is swallowed, leaving
            // nextPos at -2 so hasNext is false.
            advance();
        } catch (NoSuchElementException e) {
            // ignored
        }
    }

    public boolean hasNext() {
        return nextPos >= 0;
    }

    public double nextValue() throws ConcurrentModificationException, NoSuchElementException {
        if (expectedModCount != ArrayCollection.getModCount(source)) {
            throw new ConcurrentModificationException();
        } else if (currentPos < 0) {
            throw new NoSuchElementException();
        } else {
            return ArrayCollection.getValues(source)[currentPos];
        }
    }

    public void advance() throws ConcurrentModificationException, NoSuchElementException {
        if (expectedModCount != ArrayCollection.getModCount(source)) {
            throw new ConcurrentModificationException();
        }

        currentPos = nextPos;
        try {
            // The scan ends when the index runs past the array. Example: marks [0,1,0,1] give
            // nextPos 1 after construction, then current 1 and next 3, then current 3 and next -2.
            while (ArrayCollection.getMarks(source)[++nextPos] != 1) {
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            nextPos = -2;
            if (currentPos < 0) {
                throw new NoSuchElementException();
            }
        }
    }

    public int nextIndex() throws ConcurrentModificationException, NoSuchElementException {
        if (expectedModCount != ArrayCollection.getModCount(source)) {
            throw new ConcurrentModificationException();
        } else if (currentPos < 0) {
            throw new NoSuchElementException();
        } else {
            return ArrayCollection.getIndexes(source)[currentPos];
        }
    }

    private final ArrayCollection source;
    private int nextPos;
    private int currentPos;
    private final int expectedModCount;

    /**
     * The AccessTag argument is ignored; it only makes the private constructor reachable.
     */
    public IndexedDoubleIterator(ArrayCollection source, AccessTag dummy) {
        this(source);
    }
}
