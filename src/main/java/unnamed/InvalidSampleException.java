package unnamed;

/**
 * Sample abscissas that are not strictly increasing.
 */
public class InvalidSampleException extends IllegalArgumentError {
    private static final long serialVersionUID = 1L;

    public InvalidSampleException(int index, double value, double previous) {
        // Message example: "3: 1.5 <= 2.0". That is the index, its value, then the value before
        // it.
        super(index + ": " + value + " <= " + previous);
    }
}
