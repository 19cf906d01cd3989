package unnamed;

/**
 * A matrix that should be square is not.
 */
public class NonSquareMatrixException extends DimensionMismatchException {

    private static final long serialVersionUID = -660069396594485772L;

    public NonSquareMatrixException(int wrong, int expected) {
        super(wrong, expected);
    }
}
