package unnamed;

/**
 * One entry of a vector met while iterating: its index, and its value read from and written to the vector.
 */
public class IndexedCursor {

    private final QueryKey vector;

    private int index;

    /**
     * The index is stored as given; it is not checked against the vector.
     */
    public IndexedCursor(QueryKey vector, int index) {
        this.vector = vector;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
