package unnamed;

/** Host of the decoder the text component binding calls for its hidden strings: gives its argument unchanged. */
public final class BindingStrings {

    public static String decode(String text) {
        // Identity: the text comes back as given, null included.
        return text;
    }
}
