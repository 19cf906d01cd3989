/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class AssertionText {

    /**
     * Returns the same reference it was given, null included.
     */
    public static String decode(String text) {
        return (String) text;
    }

    public static String decodeString(String text) {
        return (String) text;
    }
}
