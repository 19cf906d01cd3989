/*
 * Converts between a cell's 0-based row and column and its letters-then-digits address, where
 * columns count in bijective base 26 (A=1 to Z=26, then AA=27).
 */
package unnamed;

/**
 * The address of one cell: its 0-based row and column, read from and written as text like "B3" or "$B$3".
 */
public class CellReference {
    private final int row;
    private final int column;

    public CellReference(int row, int column) {
        this.row = row;
        this.column = column;
    }

    // Parses letters for the column and digits for the row; '$' marks are skipped
    public CellReference(String ref) {
        // Lower case is accepted and every '$' is removed, so "$b$3" parses as B3: column 1, row
        // 2.
        String s = ref.replace("$", "").toUpperCase();
        int i = 0;
        int col = 0;
        while (i < s.length() && s.charAt(i) >= 'A' && s.charAt(i) <= 'Z') {
            col = col * 26 + (s.charAt(i) - 'A' + 1);
            i++;
        }
        // Rejects text with no column letters or with nothing after them; row numbers below 1 are
        // rejected further down.
        if (i == 0 || i == s.length()) {
            throw new IllegalArgumentException(ref);
        }
        int r;
        try {
            r = Integer.parseInt(s.substring(i));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(ref);
        }
        if (r < 1) {
            throw new IllegalArgumentException(ref);
        }
        this.row = r - 1;
        this.column = col - 1;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String formatAsString() {
        StringBuilder letters = new StringBuilder();
        int c = column + 1;
        while (c > 0) {
            // Subtracting 1 before each digit makes the base 26 bijective: column 26 gives c=27,
            // then 'A' with c=1, then another 'A', so "AA". No '$' marks are written.
            int rem = (c - 1) % 26;
            letters.insert(0, (char) ('A' + rem));
            c = (c - 1) / 26;
        }
        return letters.toString() + (row + 1);
    }

    public boolean equals(Object o) {
        if (!(o instanceof CellReference)) {
            return false;
        }
        CellReference other = (CellReference) o;
        return row == other.row && column == other.column;
    }

    public int hashCode() {
        return row * 31 + column;
    }
}
