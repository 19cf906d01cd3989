package unnamed;

/**
 * A matrix whose entries are elements of a field T, read and written by row and column.
 */
public interface GenericMatrix<T extends Field2<T>> extends ResultMatrix<T> {

    /**
     * The MatrixFactory tied to this matrix's entry type T.
     */
    MatrixFactory<T> getField();

    int getRowCount();

    int getColumnCount();

    boolean isSquare();

    T getEntry(int row, int column);

    void setEntry(int row, int column, T value);

    /** Returns a copy of the entries, one array per row. */
    T[][] getData();
}
