/* KindNames: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class KindNames {

    /**
     * Both methods return their argument as is, null included.
     */
    public static String decodeString(String text) {
        return text;
    }

    public static String xorString(String text) {
        return text;
    }
}
