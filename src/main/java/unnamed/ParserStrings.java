/* ParserStrings: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class ParserStrings {

    /**
     * Returns the argument itself, and null comes back null.
     */
    public static String l(String text) {
        return text;
    }
}
