/* Headings: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class Headings {

    /**
     * Returns its argument itself, unchanged; null is returned as null.
     */
    public static String text(String text) {
        return text;
    }
}
