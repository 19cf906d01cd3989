/* ObjectTextDecoder: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class ObjectTextDecoder {

    public static String decode(Object text) {
        // Returns its argument as is; a non-String throws ClassCastException.
        return (String) text;
    }
}
