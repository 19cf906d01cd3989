/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. (unnamed/NullSafeString.java uses the name for another class, a pair of a class key and a
   member reference.) */
package unnamed;

public final class Messages2 {

    /**
     * Each method returns its argument, so null passes through.
     */
    public static String get(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }
}
