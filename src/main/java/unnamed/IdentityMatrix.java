/*
 * Stores a square matrix as its diagonal array alone; get yields zero off the diagonal, and set
 * rejects non-zero values there.
 */
package unnamed;

import java.io.Serializable;

/**
 * A square diagonal matrix: only the diagonal is held, every other entry is zero. A new one is the identity.
 */
public class IdentityMatrix extends AbstractMatrix implements Serializable {

    private static final long serialVersionUID = 20121229L;

    private final double[] diagonal;

    public IdentityMatrix(int dimension) throws InvalidDimensionException {
        super(dimension, dimension);
        diagonal = new double[dimension];
        java.util.Arrays.fill(diagonal, 1.0);
    }

    public IdentityMatrix(double[] diagonal) {
        // Cloned so the caller's array and this matrix never share changes; copy relies on this
        // for an independent copy.
        this.diagonal = diagonal.clone();
    }

    public int getRowCount() {
        return diagonal.length;
    }

    public int getColumnCount() {
        return diagonal.length;
    }

    public double get(int row, int col) {
        ArgumentChecks.checkIndex(this, row, col);
        return row == col ? diagonal[row] : 0.0;
    }

    public void set(int row, int col, double value) {
        ArgumentChecks.checkIndex(this, row, col);
        if (row == col) {
            diagonal[row] = value;
        } else if (value != 0.0) {
            throw new IndexOutOfRangeException(ErrorMessages.NUMBER_TOO_SMALL, value, 0, 0);
        }
    }

    public MatrixType createMatrix(int rows, int cols) {
        // New matrices of any shape are full Matrix objects, not diagonal ones.
        return new Matrix(rows, cols);
    }

    public MatrixType copy() {
        return new IdentityMatrix(diagonal);
    }
}
