/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class StatusText {

    /**
     * Does the same as decode: both return the text unchanged.
     */
    public static String get(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
