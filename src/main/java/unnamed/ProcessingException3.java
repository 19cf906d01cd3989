package unnamed;

/**
 * A stream can't be read as a property set because it can't be marked and reset.
 */
public class ProcessingException3 extends EntryFormatException {

    /**
     * Only a message is kept; there is no cause to chain.
     */
    public ProcessingException3(String message) {
        super(message);
    }
}
