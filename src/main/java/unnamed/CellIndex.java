package unnamed;

/**
 * The row and column of a cell in a {@link CellGrid}.
 */
public class CellIndex {

    private final int row;

    private final int column;

    /**
     * No range check: any row and column, negative included, are kept.
     */
    public CellIndex(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
