/* ErrorMessages3: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class ErrorMessages3 {

    /**
     * All three methods are interchangeable, and a null argument comes back as null.
     */
    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }
}
