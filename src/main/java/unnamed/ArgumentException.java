package unnamed;

/** A command-line argument {@link LaunchArgs} can't use. */
public class ArgumentException extends Exception {

    /**
     * The message alone describes the problem; no cause is attached.
     */
    public ArgumentException(String message) {
        super(message);
    }
}
