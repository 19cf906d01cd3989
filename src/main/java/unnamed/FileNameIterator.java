package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the file names of a {@link FileNameSequence} from the first number up to (not including) the end.
 */
public class FileNameIterator implements Iterator<String> {
    private final FileNameSequence sequence;
    private final int end;
    private int current;

    /**
     * When start is not below end, the iterator yields nothing.
     */
    public FileNameIterator(FileNameSequence sequence, int start, int end) {
        this.sequence = sequence;
        this.current = start;
        this.end = end;
    }

    @Override
    public boolean hasNext() {
        return this.current < this.end;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Formats the current number, then advances past it.
        return this.sequence.formatName(this.current++);
    }
}
