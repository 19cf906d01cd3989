package unnamed;

/**
 * Visits the entries of a matrix of field elements: {@link #initialize} before the first, {@link #setEntry} for
 * each, {@link #end} after the last.
 */
public abstract class MatrixVisitor<T> {

    private final T zero;

    public MatrixVisitor(T zero) {
        this.zero = zero;
    }

    /**
     * The callbacks are empty by default, so subclasses override only the ones they need.
     */
    public void initialize(int rows, int cols, int startRow, int endRow, int startCol, int endCol) {
    }

    public void setEntry(int row, int col, T value) {
    }
}
