package unnamed;

/**
 * The size limits of a spreadsheet file format: how many rows and columns a sheet may hold.
 */
public enum AccessFlags {

    /** The binary workbook format: 65536 rows, 256 columns. */
    DEFAULT(0xFFFF, 0xFF),

    /** The larger workbook format: 1048576 rows, 16384 columns. */
    LIMIT(0xFFFFF, 0x3FFF);

    private final int lastRow;

    private final int lastColumn;

    /**
     * Both values are 0-based last indices, so the counts are one more.
     */
    AccessFlags(int lastRow, int lastColumn) {
        this.lastRow = lastRow;
        this.lastColumn = lastColumn;
    }

    /** The index of the last row (0-based). */
    public int getLastRow() {
        return lastRow;
    }

    /** The index of the last column (0-based). */
    public int getLastColumn() {
        return lastColumn;
    }

    /** The highest row index a reference may take. */
    public int getMaxIndex() {
        // The same value as getLastRow.
        return lastRow;
    }
}
