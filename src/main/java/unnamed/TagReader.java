package unnamed;

import java.util.List;

/**
 * Reads a list of records in order, from a start index: the tag of the next record ({@link #getTag}) and the
 * record itself ({@link #readBox}).
 */
public final class TagReader {

    private final List list;
    private int nextIndex;

    /**
     * No bounds check: a start at or past the end just gives an empty stream.
     */
    public TagReader(List list, int startIndex) {
        this.list = list;
        this.nextIndex = startIndex;
    }

    public boolean hasNext() {
        return nextIndex < list.size();
    }

    /** The tag of the next record, or -1 at the end. */
    public int getTag() {
        if (!hasNext()) {
            return -1;
        }
        // Each record must be a SerializableBlock; anything else throws ClassCastException.
        return ((SerializableBlock) list.get(nextIndex)).getTag();
    }

    public SerializableBlock readBox() {
        if (!hasNext()) {
            throw new RuntimeException("Attempt to read past end of record stream");
        }
        return (SerializableBlock) list.get(nextIndex++);
    }
}
