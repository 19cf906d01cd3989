package unnamed;

/**
 * Sample points an interpolator can't use: too few, or abscissas not strictly increasing.
 */
public class IllegalArgumentError extends IllegalArgumentException {

    public IllegalArgumentError(String message) {
        // The message is passed on as is; no cause is attached.
        super(message);
    }
}
