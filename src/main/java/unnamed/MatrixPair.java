/*
 * Holds two matrices as a fixed pair with getters and no setters; the array constructor wraps each
 * array in a Matrix, whose construction may raise the declared null, empty or dimension-mismatch
 * exceptions.
 */
package unnamed;

public class MatrixPair implements Tuple2 {

    private MatrixType first;
    private MatrixType second;

    public MatrixType getFirst() {
        return first;
    }

    public MatrixPair(double[][] first, double[][] second)
            throws NullMatrixException, EmptyMatrixException, DimensionMismatchException {
        this(new Matrix(first), new Matrix(second));
    }

    public MatrixPair(MatrixType first, MatrixType second) {
        this.first = first;
        this.second = second;
    }

    public MatrixType getSecond() { return second;}
}
