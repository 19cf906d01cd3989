/* TypeNames: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class TypeNames {

    public static String unmask(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
