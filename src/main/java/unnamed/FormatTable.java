package unnamed;

/**
 * The texts of the error constants, by their codes, as a formula shows them.
 */
public final class FormatTable {

    private FormatTable() {
    }

    public static String get(int errorCode) {
        // The texts live in ErrorValue; this class only forwards the code.
        return ErrorValue.getText(errorCode);
    }
}
