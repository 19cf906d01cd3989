/*
 * Reduces a square matrix in place, with one Householder reflection per column applied on both
 * sides, to the shape getTridiagonal copies out: the upper triangle plus the first subdiagonal.
 * The constructor runs the reduction at once, so every getter sees the finished array.
 * getOrthogonal later rebuilds the reflections from the entries left below the subdiagonal
 * together with householderVector, which both methods share. Each derived matrix is built on first
 * request and then cached, and getInverse relies on getOrthogonal.
 */
package unnamed;

/**
 * Reduces a square matrix with Householder reflections.
 */
public class TridiagonalDecomposition {

    /**
     * Householder vector.
     */
    private final double[] householderVector;
    /**
     * Transformed matrix.
     */
    private final double[][] matrix;
    /**
     * Cached value of the orthogonal matrix.
     */
    private MatrixType orthogonal;
    /**
     * Cached value of tridiagonal.
     */
    private MatrixType tridiagonal;
    /**
     * Cached transpose of the orthogonal matrix.
     */
    private MatrixType inverse;

    public TridiagonalDecomposition(final MatrixType source) {
        if (!source.isSquare()) {
            // Only square input is accepted; the row and column counts go into the exception.
            throw new SingularMatrixException(
                    source.getRowCount(), source.getColumnCount());
        }

        int size = source.getRowCount();

        matrix = source.getData();
        householderVector = new double[size];
        orthogonal = null;
        tridiagonal = null;
        inverse = null;

        householderReduce();
    }

    /**
     * Returns the transpose of the orthogonal matrix.
     */
    public MatrixType getInverse() {
        if (inverse == null) {
            inverse = getOrthogonal().transpose();
        }
        return inverse;
    }

    public MatrixType getOrthogonal() {
        if (orthogonal == null) {
            final int n = matrix.length;
            final int high = n - 1;
            final double[][] out = new double[n][n];

            for (int row = 0; row < n; row++) {
                for (int col = 0; col < n; col++) {
                    out[row][col] = (row == col) ? 1d : 0d;
                }
            }

            // Reflections are applied to the identity in reverse order. Rows must run downward:
            // each pass overwrites householderVector only above index row, so the value that
            // householderReduce saved at the next, smaller row is still intact.
            for (int row = high - 1; row >= 1; row--) {
                // A zero subdiagonal marks a column the reduction skipped, since a reduced column
                // always gets the nonzero sub*g.
                if (matrix[row][row - 1] != 0d) {
                    for (int i = row + 1; i <= high; i++) {
                        householderVector[i] = matrix[i][row - 1];
                    }
                    for (int col = row; col <= high; col++) {
                        double g = 0.0;
                        for (int i = row; i <= high; i++) {
                            g += householderVector[i] * out[i][col];
                        }
                        // householderVector[row] is sub*u[row] and the subdiagonal is sub*g, so
                        // this divides by -sub²*h. With vector entries of sub*u, the update
                        // becomes out -= u(uᵀout)/h, the same reflection used in the reduction.
                        g = g / householderVector[row] / matrix[row][row - 1];
                        for (int i = row; i <= high; i++) {
                            out[i][col] += g * householderVector[i];
                        }
                    }
                }
            }
            orthogonal = ArgumentChecks.wrap(out);
        }
        return orthogonal;
    }

    private void householderReduce() {
        final int high = matrix.length - 1;
        // Each pass clears column col-1 below row col. For n=3 (high=2) only col=1 runs, and for
        // n<=2 the loop never runs, so the matrix stays as given.
        for (int col = 1; col <= high - 1; col++) {
            double sub = 0.0;
            for (int row = col; row <= high; row++) {
                sub = sub + MathUtil.abs(matrix[row][col - 1]);
            }

            // A column that is already zero below the diagonal needs no reflection, and its
            // subdiagonal stays 0.
            if (!Constants3.equals(sub, 0.0)) {
                double h = 0.0;

                // Dividing by the absolute sum sub keeps the squared sum h from overflowing or
                // underflowing.
                for (int row = high; row >= col; row--) {
                    householderVector[row] = matrix[row][col - 1] / sub;
                    h += householderVector[row] * householderVector[row];
                }

                // g takes the sign opposite to the leading entry, so u[col]-g adds magnitudes
                // instead of cancelling. After the next two lines, h equals -u[col]*g, the
                // normaliser of the reflection I - uuᵀ/h.
                double g = (householderVector[col] > 0) ? -MathUtil.sqrt(h) :
                        MathUtil.sqrt(h);
                h = h - householderVector[col] * g;
                householderVector[col] = householderVector[col] - g;

                // Left multiplication changes only rows col..high. Column col-1 is skipped, so its
                // lower entries keep their original values, which equal sub times the scaled
                // vector.
                for (int col2 = col; col2 < matrix.length; col2++) {
                    double f = 0.0;
                    for (int row = high; row >= col; row--) {
                        f += householderVector[row] * matrix[row][col2];
                    }
                    f /= h;
                    for (int row = col; row <= high; row++) {
                        matrix[row][col2] -= f * householderVector[row];
                    }
                }

                // Right multiplication over every row and columns col..high completes the
                // similarity transform.
                for (int row = 0; row <= high; row++) {
                    double f = 0.0;
                    for (int col2 = high; col2 >= col; col2--) {
                        f += householderVector[col2] * matrix[row][col2];
                    }
                    f /= h;
                    for (int col2 = col; col2 <= high; col2++) {
                        matrix[row][col2] -= f * householderVector[col2];
                    }
                }
                // Undoing the scaling makes householderVector[col] match the entries below it, all
                // now sub*u, which getOrthogonal reads back. The subdiagonal takes the reflected
                // value sub*g.
                householderVector[col] = sub * householderVector[col];
                matrix[col][col - 1] = sub * g;
            }
        }
    }

    /**
     * Returns the internal array itself, so changing it alters any matrix that getOrthogonal or
     * getTridiagonal has not yet cached.
     */
    public double[][] getMatrix() {
        return matrix;
    }

    public MatrixType getTridiagonal() {
        if (tridiagonal == null) {
            int size = matrix.length;
            final double[][] ta = new double[size][size];
            for (int i = 0; i < size; i++) {
                // Only the first subdiagonal and the entries on or above the diagonal are copied.
                // Lower entries hold Householder data rather than matrix values, so they stay
                // zero.
                if (i > 0) {
                    ta[i][i - 1] = matrix[i][i - 1];
                }
                for (int j = i; j < size; j++) {
                    ta[i][j] = matrix[i][j];
                }
            }
            tridiagonal = ArgumentChecks.wrap(ta);
        }
        return tridiagonal;
    }
}
