/* TypeLabels: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

/**
 * All three decoders return their argument as is; none changes it.
 */
public final class TypeLabels {

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
