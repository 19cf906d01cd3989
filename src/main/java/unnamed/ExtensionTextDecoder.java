/* ExtensionTextDecoder: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public class ExtensionTextDecoder {

    /**
     * An argument that is not a String throws ClassCastException; null comes back as null.
     */
    public static String decode(Object text) {
        return (String) text;
    }
}
