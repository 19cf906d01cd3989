package unnamed;

/**
 * The QR decomposition of a matrix, A = Q R, by Householder reflections, and the least-squares solver built on it. A
 * matrix whose R holds a diagonal entry of magnitude at or below the threshold is taken as singular.
 */
public class QRDecomposition2 {

    /** The transposed matrix: Householder vectors below the diagonal, R above it. */
    private final double[][] qrt;

    /** The diagonal of R. */
    private final double[] rDiag;

    private final double threshold;

    public QRDecomposition2(MatrixType matrix, double threshold) {
        this.threshold = threshold;
        final int m = matrix.getRowDimension();
        // Each column of the matrix becomes one row array, so a reflection walks a single array.
        this.qrt = matrix.transpose().getData();
        // One reflection per column, up to the smaller dimension; a 5x3 matrix takes 3.
        this.rDiag = new double[Math.min(m, qrt.length)];
        for (int minor = 0; minor < rDiag.length; minor++) {
            final double[] v = qrt[minor];
            double normSqr = 0;
            for (int row = minor; row < m; row++) {
                normSqr += v[row] * v[row];
            }
            // The sign is opposite to the leading entry so v[minor] - a adds magnitudes instead of
            // cancelling.
            final double a = v[minor] > 0 ? -Math.sqrt(normSqr) : Math.sqrt(normSqr);
            rDiag[minor] = a;
            // A zero column needs no reflection; skipping it also keeps reflect from dividing by
            // zero.
            if (a != 0.0) {
                v[minor] -= a;
                for (int col = minor + 1; col < qrt.length; col++) {
                    reflect(qrt[col], minor, m);
                }
            }
        }
    }

    /** Applies the reflection of the given step to the vector x (rows 0 to m - 1). */
    private void reflect(double[] x, int minor, int m) {
        final double[] v = qrt[minor];
        double dot = 0;
        for (int row = minor; row < m; row++) {
            dot += x[row] * v[row];
        }
        // rDiag * v[minor] equals -(v.v)/2, so x becomes x - 2 (v.x)/(v.v) v, the Householder
        // reflection.
        dot /= rDiag[minor] * v[minor];
        for (int row = minor; row < m; row++) {
            x[row] += dot * v[row];
        }
    }

    /** The solver of A X = B in the least-squares sense. */
    public Decomposition decompose() {
        return new Solver();
    }

    private class Solver implements Decomposition {

        public boolean isNonSingular() {
            for (double d : rDiag) {
                if (Math.abs(d) <= threshold) {
                    return false;
                }
            }
            return true;
        }

        public QueryKey solve(QueryKey b) {
            return new RealVector(solve(b.toArray()), false);
        }

        public MatrixType solve(MatrixType b) {
            final int n = qrt.length;
            // One least-squares solve per column of b.
            final double[][] out = new double[n][b.getColumnDimension()];
            for (int j = 0; j < out[0].length; j++) {
                final double[] column = new double[b.getRowDimension()];
                for (int row = 0; row < column.length; row++) {
                    column[row] = b.getEntry(row, j);
                }
                final double[] x = solve(column);
                for (int row = 0; row < n; row++) {
                    out[row][j] = x[row];
                }
            }
            return new Matrix(out, false);
        }

        public MatrixType getInverse() {
            // m is A's row count; the result is n x m, and for a square nonsingular A it is the
            // inverse.
            final int m = qrt[0].length;
            final MatrixType identity = new Matrix(m, m);
            for (int i = 0; i < m; i++) {
                identity.setEntry(i, i, 1.0);
            }
            return solve(identity);
        }

        /** Q^T b, then back substitution with R. */
        private double[] solve(double[] b) {
            final int m = qrt[0].length;
            final int n = qrt.length;
            if (b.length != m) {
                throw new DimensionMismatchException(b.length, m);
            }
            // Needs at least as many rows as columns and no diagonal entry of R at or below the
            // threshold.
            if (!isNonSingular() || n > m) {
                throw new SingularMatrixException();
            }
            final double[] y = b.clone();
            // The same reflections in the same order turn b into Q^T b.
            for (int minor = 0; minor < rDiag.length; minor++) {
                reflect(y, minor, m);
            }
            final double[] x = new double[n];
            for (int row = n - 1; row >= 0; row--) {
                x[row] = y[row] / rDiag[row];
                for (int i = 0; i < row; i++) {
                    // qrt[row][i] holds R's entry in row i, column row.
                    y[i] -= x[row] * qrt[row][i];
                }
            }
            return x;
        }
    }
}
