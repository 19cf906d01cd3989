/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class FilterNames {

    /**
     * Returns the text exactly as passed in.
     */
    public static String unscramble(String text) {
        return text;
    }
}
