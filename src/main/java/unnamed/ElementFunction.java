package unnamed;

/**
 * Changes the entries of a matrix one by one: {@link #apply} gets each entry and returns its new value.
 */
public interface ElementFunction {

    /**
     * Called before any entry, with the matrix size and the bounds of the part visited.
     */
    void begin(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    double apply(int row, int column, double value);

    double result();
}
