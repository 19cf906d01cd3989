/* MethodErrors: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class MethodErrors {
    /**
     * Returns its argument itself, so null gives null.
     */
    public static String text(String text) {
        return text;
    }
}
