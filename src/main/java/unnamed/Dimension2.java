package unnamed;

/**
 * A cell position given by its 0-based row and column, written in the spreadsheet's A1 form.
 */
public final class Dimension2 {
    private final int row;
    private final int column;

    public Dimension2(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /** Returns the position as column letters followed by the 1-based row number, e.g. B3. */
    public String format() {
        StringBuilder letters = new StringBuilder();
        // Bijective base 26 on the 1-based column: column 25 gives Z and column 26 gives AA, not
        // BA.
        for (int col = column + 1; col > 0; col = (col - 1) / 26) {
            letters.insert(0, (char) ('A' + (col - 1) % 26));
        }
        return letters.append(row + 1).toString();
    }
}
