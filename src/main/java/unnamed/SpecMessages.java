/* SpecMessages: a decoder host for the hidden strings of the range specifications; its decoder returns its argument
   unchanged. */
package unnamed;

public final class SpecMessages {

    private SpecMessages() {
    }

    /**
     * Returns the argument unchanged, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
