package unnamed;

/**
 * The base of the errors met while reading a property set from a stream.
 */
public class EntryFormatException extends Exception {

    public EntryFormatException(String message) {
        // Checked, so readers of a property set must handle or declare it.
        super(message);
    }
}
