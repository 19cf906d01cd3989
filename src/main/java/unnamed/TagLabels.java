/* TagLabels: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class TagLabels {

    /**
     * Returns the text exactly as given, so a null argument gives null back.
     */
    public static String messages(String text) {
        return text;
    }
}
