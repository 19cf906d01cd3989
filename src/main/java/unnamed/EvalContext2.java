package unnamed;

/**
 * Where a formula is evaluated: the row and column of its cell.
 */
public final class EvalContext2 {

    private final int row;
    private final int column;

    /**
     * Row and column are stored as given, with no range check.
     */
    public EvalContext2(int row, int column) {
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
