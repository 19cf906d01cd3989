package unnamed;

/**
 * A reference to one cell, as in {@code Sheet1!$B$3}: an optional sheet name, a 0-based row and column, and
 * whether each is absolute ({@code $}). A row or column the text leaves out is -1.
 */
public class MethodSignature2 {

    private static final char ABSOLUTE = '$';
    private static final char SHEET_END = '!';
    private static final char QUOTE = '\'';

    private final String sheetName;
    private final int row;
    private final int col;
    private final boolean rowAbsolute;
    private final boolean colAbsolute;

    public MethodSignature2(String ref) {
        String sheet = null;
        String cell = ref;
        // The split is at the last '!', so a sheet name may itself hold '!'.
        int end = ref.lastIndexOf(SHEET_END);
        if (end >= 0) {
            sheet = ref.substring(0, end);
            cell = ref.substring(end + 1);
            // A quoted name loses its quotes, and doubled quotes become single: 'It''s' gives
            // It's.
            if (sheet.length() > 1 && sheet.charAt(0) == QUOTE && sheet.charAt(sheet.length() - 1) == QUOTE) {
                sheet = sheet.substring(1, sheet.length() - 1).replace("''", "'");
            }
        }
        int i = 0;
        // '$' goes with the column only when a letter follows it, so in "$3" the '$' is left for
        // the row.
        if (i + 1 < cell.length() && cell.charAt(i) == ABSOLUTE && Character.isLetter(cell.charAt(i + 1))) {
            i++;
        }
        while (i < cell.length() && Character.isLetter(cell.charAt(i))) {
            i++;
        }
        String colPart = cell.substring(0, i);
        String rowPart = cell.substring(i);
        this.sheetName = sheet;
        this.colAbsolute = matchesAll(colPart);
        if (colAbsolute) {
            colPart = colPart.substring(1);
        }
        // "$B" gives column 1 and sets colAbsolute. With no letters, the column is -1.
        this.col = colPart.length() == 0 ? -1 : parseIndex(colPart);
        this.rowAbsolute = matchesAll(rowPart);
        if (rowAbsolute) {
            rowPart = rowPart.substring(1);
        }
        // Text rows are 1-based, so "B3" gives row 2. Row text that is not a number throws
        // NumberFormatException.
        this.row = rowPart.length() == 0 ? -1 : Integer.parseInt(rowPart) - 1;
    }

    public MethodSignature2(int row, int col) {
        this(row, col, false, false);
    }

    public MethodSignature2(int row, int col, boolean rowAbsolute, boolean colAbsolute) {
        this(null, row, col, rowAbsolute, colAbsolute);
    }

    public MethodSignature2(String sheetName, int row, int col, boolean rowAbsolute, boolean colAbsolute) {
        this.sheetName = sheetName;
        this.row = row;
        this.col = col;
        this.rowAbsolute = rowAbsolute;
        this.colAbsolute = colAbsolute;
    }

    /** The 0-based row. */
    public int getMethodIndex() {
        return row;
    }

    /** The 0-based column. */
    public int getOwnerIndex() {
        return col;
    }

    /** Whether the row is absolute. */
    public boolean isAllOwners() {
        return rowAbsolute;
    }

    /** Whether the column is absolute. */
    public boolean isAllMethods() {
        return colAbsolute;
    }

    /** The sheet name, or null. */
    public String getClassName() {
        return sheetName;
    }

    /** Whether a part of a reference is absolute (starts with {@code $}). */
    public static boolean matchesAll(String part) {
        return part.length() > 0 && part.charAt(0) == ABSOLUTE;
    }

    /** The 0-based index of a column given in letters ({@code A} is 0, {@code AA} is 26); a leading {@code $} is skipped. */
    public static int parseIndex(String ref) {
        int result = 0;
        for (int i = 0; i < ref.length(); i++) {
            char c = ref.charAt(i);
            if (c == ABSOLUTE && i == 0) {
                continue;
            }
            // Base 26 with digits 1 to 26: "AA" is 1*26+1 = 27, and subtracting 1 gives 26.
            result = result * 26 + (Character.toUpperCase(c) - 'A' + 1);
        }
        return result - 1;
    }

    /** The letters of a 0-based column index. */
    public static String formatIndex(int index) {
        StringBuilder sb = new StringBuilder();
        // The inverse of parseIndex. For index 27, n=28 gives 'B', then n=1 gives 'A', so the
        // result is "AB".
        for (int n = index + 1; n > 0; n = (n - 1) / 26) {
            sb.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return sb.toString();
    }

    /** Appends the column and row (with their {@code $} marks) without the sheet name. */
    public void appendTo(StringBuffer sb) {
        // A -1 part is left out, so a whole-row or whole-column reference prints only its number
        // or its letters.
        if (col != -1) {
            if (colAbsolute) {
                sb.append(ABSOLUTE);
            }
            sb.append(formatIndex(col));
        }
        if (row != -1) {
            if (rowAbsolute) {
                sb.append(ABSOLUTE);
            }
            sb.append(row + 1);
        }
    }

    /** The reference as text, with the sheet name (quoted where it holds other than letters, digits, _ and .). */
    public String formatAsString() {
        StringBuffer sb = new StringBuffer(32);
        if (sheetName != null) {
            // An empty name, or one starting with a digit, is quoted too.
            boolean plain = sheetName.length() > 0 && !Character.isDigit(sheetName.charAt(0));
            for (int i = 0; plain && i < sheetName.length(); i++) {
                char c = sheetName.charAt(i);
                plain = Character.isLetterOrDigit(c) || c == '_' || c == '.';
            }
            if (plain) {
                sb.append(sheetName);
            } else {
                sb.append(QUOTE).append(sheetName.replace("'", "''")).append(QUOTE);
            }
            sb.append(SHEET_END);
        }
        appendTo(sb);
        return sb.toString();
    }

    public String describe() {
        return formatAsString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MethodSignature2)) {
            return false;
        }
        MethodSignature2 other = (MethodSignature2) o;
        return row == other.row && col == other.col && rowAbsolute == other.rowAbsolute
                && colAbsolute == other.colAbsolute
                && (sheetName == null ? other.sheetName == null : sheetName.equals(other.sheetName));
    }

    @Override
    public int hashCode() {
        // The sheet name is left out of the hash. Equal references still get equal hashes, because
        // equals checks everything hashed here.
        return ((row * 31 + col) * 2 + (rowAbsolute ? 1 : 0)) * 2 + (colAbsolute ? 1 : 0);
    }

    @Override
    public String toString() {
        return getClass().getName() + " [" + formatAsString() + "]";
    }
}
