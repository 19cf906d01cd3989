/* ParseException2: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

/**
 * Unchecked, so a read can fail without a throws clause.
 */
public class ParseException2 extends RuntimeException {

    /** A record's bytes that do not read as the record says. */
    public ParseException2(String message) {
        super(message);
    }

    /**
     * This method and the two below return their argument unchanged, and null is returned as null.
     */
    public static String decodeString(String text) {
        return text;
    }

    public static String format(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }
}
