/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class ValueNames {

    /**
     * Returns the argument as given; null stays null.
     */
    public static String decode(String text) {
        return text;
    }

    /**
     * Same as decode.
     */
    public static String text(String text) {
        return text;
    }
}
