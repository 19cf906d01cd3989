package unnamed;

/**
 * A stream does not hold a property set.
 */
public class FormatException2 extends EntryFormatException {

    /**
     * Carries only the message; no cause is attached.
     */
    public FormatException2(String message) {
        super(message);
    }
}
