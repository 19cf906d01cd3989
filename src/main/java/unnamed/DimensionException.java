package unnamed;

/**
 * Raised when two dimensions that must agree do not: {@link DimensionMismatchException} under the name
 * the optimizers, the ODE bounds and the t-test use.
 */
public class DimensionException extends DimensionMismatchException {

    private static final long serialVersionUID = -8415396756375798144L;

    /**
     * wrong is the size found and expected the size required; both go straight to the superclass.
     */
    public DimensionException(int wrong, int expected) {
        super(wrong, expected);
    }

    public DimensionException(LocalizedName pattern, int wrong, int expected) {
        super(pattern, wrong, expected);
    }
}
