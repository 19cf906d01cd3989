package unnamed;

/** A column header that tells whether its column takes part in the sequence's processing. */
public interface SortableHeader {

    /**
     * True when the column takes part in the sequence's processing.
     */
    boolean isSorted();
}
