package unnamed;

/**
 * The place of a cell in the formula evaluation cache: workbook, sheet, row and column.
 */
public final class Key {

    private final int book;
    private final int sheet;
    private final int row;
    private final int column;

    public Key(int book, int sheet, int row, int column) {
        this.book = book;
        this.sheet = sheet;
        this.row = row;
        this.column = column;
    }

    @Override
    public int hashCode() {
        // Int overflow wraps, which is harmless for hashing. E.g. Key(0, 0, 1, 2) gives 1 * 31 + 2
        // = 33.
        return ((book * 31 + sheet) * 31 + row) * 31 + column;
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null, so no separate null check is needed.
        if (!(obj instanceof Key)) {
            return false;
        }
        Key other = (Key) obj;
        return book == other.book && sheet == other.sheet && row == other.row && column == other.column;
    }
}
