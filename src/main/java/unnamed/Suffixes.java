/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: the method returns its
   argument unchanged. */
package unnamed;

public final class Suffixes {

    /**
     * A non-String argument throws ClassCastException; null gives null.
     */
    public static String get(Object text) {
        return (String) text;
    }
}
