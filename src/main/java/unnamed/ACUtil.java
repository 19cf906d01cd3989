/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class ACUtil {

    public static String decode(Object text) {
        // The cast passes null through; any other non-String throws ClassCastException.
        return (String) text;
    }
}
