/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class Messages4 {
    /**
     * These casts throw ClassCastException for a non-String argument; null passes through.
     */
    public static String decode(Object text) {
        return (String) text;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }

    public static String get(Object text) {
        return (String) text;
    }
}
