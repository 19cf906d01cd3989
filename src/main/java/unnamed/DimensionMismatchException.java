/*
 * Reports that two sizes differ, keeping the expected size; without a message pattern it uses the
 * argument-out-of-range message.
 */
package unnamed;

/**
 * Two sizes that should be equal are not.
 */
public class DimensionMismatchException extends IllegalNumberException {

    private static final long serialVersionUID = -8415396756375798143L;

    private final int dimension;

    public DimensionMismatchException(LocalizedName pattern, int wrong, int expected) {
        super(pattern, wrong, expected);
        this.dimension = expected;
    }

    public DimensionMismatchException(int wrong, int expected) {
        this(ErrorMessages.ARGUMENT_OUT_OF_RANGE, wrong, expected);
    }
}
