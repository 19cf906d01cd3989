package unnamed;

/**
 * Raised when an optimization can't go on: a tolerance too small to reach, a failed solve, a
 * non-finite Jacobian.
 */
public class OptimizationException extends OutOfBoundsException {

    private static final long serialVersionUID = 20120109L;

    public OptimizationException(LocalizedName pattern, Object... args) {
        // The message pattern and its arguments go to the base class unchanged.
        super(pattern, args);
    }
}
