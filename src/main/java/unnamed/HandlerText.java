/* HandlerText: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class HandlerText {
    /**
     * Returns the same reference it is given, so null comes back as null.
     */
    public static String decode(String text) {
        return text;
    }
}
