/* StringResources: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class StringResources {

    private StringResources() {
    }

    /**
     * A non-String argument throws ClassCastException; null passes through.
     */
    public static String decodeString(Object text) {
        return (String) text;
    }
}
