package unnamed;

/**
 * Writes a reference to another sheet: the sheet's name (in quotes where it holds other than letters, digits,
 * {@code _} and {@code .}, or starts with a digit), {@code !}, then the reference's own text.
 */
public final class ValueFormatter {

    private static final char QUOTE = '\'';
    private static final char SHEET_END = '!';

    private ValueFormatter() {
    }

    public static String format(FormatContext context, int externSheetIndex, String text) {
        String sheetName = context.getNameAt(externSheetIndex);
        // The capacity covers both texts plus two quotes, the separator and one doubled quote; the
        // buffer grows if more is needed.
        StringBuffer sb = new StringBuffer(sheetName.length() + text.length() + 4);
        if (isPlain(sheetName)) {
            sb.append(sheetName);
        } else {
            // Each quote in the name is doubled, e.g. it's gives 'it''s'.
            sb.append(QUOTE).append(sheetName.replace("'", "''")).append(QUOTE);
        }
        sb.append(SHEET_END);
        sb.append(text);
        return sb.toString();
    }

    private static boolean isPlain(String name) {
        // An empty name, or one starting with a digit, always needs quotes.
        if (name.length() == 0 || Character.isDigit(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
                return false;
            }
        }
        return true;
    }
}
