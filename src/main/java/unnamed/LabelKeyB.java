/* LabelKeyB: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public class LabelKeyB {

    /**
     * Both methods return their argument as is, null included.
     */
    public static String decode(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }
}
