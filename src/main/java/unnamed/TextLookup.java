/* TextLookup: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public class TextLookup {

    /**
     * Both methods return the text unchanged; null stays null.
     */
    public static String get(String text) {
        return text;
    }

    public static String lookup(String text) {
        return text;
    }
}
