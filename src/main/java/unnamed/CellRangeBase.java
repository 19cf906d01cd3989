package unnamed;

/**
 * A rectangle of cells: first and last row, first and last column (0-based, inclusive).
 */
public abstract class CellRangeBase {
    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;

    protected CellRangeBase(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    public final int getFirstRow() {
        return firstRow;
    }

    public final int getLastRow() {
        return lastRow;
    }

    public final int getFirstColumn() {
        return firstColumn;
    }

    public final int getLastColumn() {
        return lastColumn;
    }

    /** Checks that the rows and columns lie within the limits of the given file format. */
    public void setFlags(AccessFlags limits) {
        // The bounds are inclusive: a last row equal to the format's last row passes, and one more
        // throws. The message reads firstRow:lastRow,firstColumn:lastColumn, e.g. "0:70000,0:3".
        if (firstRow < 0 || lastRow > limits.getLastRow() || firstColumn < 0 || lastColumn > limits.getLastColumn())
            throw new IllegalArgumentException(firstRow + ":" + lastRow + "," + firstColumn + ":" + lastColumn);
    }
}
