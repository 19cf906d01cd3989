/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: the method returns its
   argument unchanged. */
package unnamed;

public class DelimiterStrings {
    /**
     * This is only a cast: a non-String argument throws ClassCastException, and null comes back as
     * null.
     */
    public static String decodeString(Object text) {
        return (String) text;
    }
}
