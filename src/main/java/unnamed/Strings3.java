/* Strings3: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class Strings3 {

    /**
     * The three fields are set once in the constructor and never change.
     */
    public final boolean valid;

    public final String text;

    public final String error;

    /** A parse result: whether the text was valid, the text, and the error when it was not. */
    public Strings3(boolean valid, String text, String error) {
        this.valid = valid;
        this.text = text;
        this.error = error;
    }

    public static String decode(String text) {
        return text;
    }

    /**
     * A non-String argument throws ClassCastException; null passes through.
     */
    public static String decode(Object text) {
        return (String) text;
    }
}
