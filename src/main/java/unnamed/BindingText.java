package unnamed;

/** Host of the static decoder that the bindings call for their hidden strings; it returns its argument. */
public final class BindingText {

    private BindingText() {
    }

    public static String decode(String text) {
        // Returns the argument unchanged; nothing is decoded.
        return text;
    }
}
