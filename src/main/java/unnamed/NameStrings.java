/* NameStrings: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class NameStrings {

    private NameStrings() {
    }

    public static String get(String text) {
        return text;
    }
}
