package unnamed;

/**
 * Texts of numbered messages. The texts are hidden: describe gives the code itself.
 */
public final class MessageCode {

    public static String describe(int code) {
        // For example, code 42 gives the text "42".
        return String.valueOf(code);
    }
}
