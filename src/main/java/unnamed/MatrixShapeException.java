/*
 * Exception carrying the actual and the expected row and column counts of a matrix that doesn't
 * fit.
 */
package unnamed;

/**
 * Two matrices whose shapes don't fit the operation.
 */
public class MatrixShapeException extends ProcessException {

    private static final long serialVersionUID = -8415396756375798144L;

    private final int[] wrong;

    private final int[] expected;

    public MatrixShapeException(int wrongRows, int wrongCols, int expectedRows, int expectedCols) {
        // The four counts go, actual then expected, as arguments of the ARGUMENT_OUT_OF_RANGE
        // message.
        super(ErrorMessages.ARGUMENT_OUT_OF_RANGE, wrongRows, wrongCols, expectedRows, expectedCols);
        this.wrong = new int[] { wrongRows, wrongCols };
        this.expected = new int[] { expectedRows, expectedCols };
    }
}
