/* MathMessages: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class MathMessages {

    private MathMessages() {
    }

    /**
     * Only casts: a non-String throws ClassCastException, and null passes through.
     */
    public static String decode(Object text) {
        return (String) text;
    }
}
