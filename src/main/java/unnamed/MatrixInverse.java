/* MatrixInverse: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also the eigen decomposition of a symmetric matrix, which gives the matrix's square root. */
package unnamed;

public class MatrixInverse {

    /**
     * Cap on full passes over the off-diagonal entries; when it is reached, the constructor keeps
     * whatever diagonal it has, without an error.
     */
    private static final int MAX_SWEEPS = 100;

    public static String decodeText(String text) {
        return text;
    }

    /** Eigenvalues. */
    private final double[] values;

    /** Eigenvectors, one per column. */
    private final double[][] vectors;

    /**
     * Decomposes a symmetric matrix A = V D V^T by Jacobi rotations.
     */
    public MatrixInverse(MatrixType matrix) {
        if (!matrix.isSquare()) {
            throw new NonSquareMatrixException(matrix.getRowCount(), matrix.getColumnCount());
        }
        int n = matrix.getRowCount();
        double[][] a = matrix.getData();
        double scale = 0;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                scale = Math.max(scale, Math.abs(a[i][j]));
            }
        }
        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                // Relative symmetry test, scaled by the largest absolute entry (at least 1): for a
                // matrix whose largest entry is 1000, mirrored entries may differ by up to 1e-9.
                if (Math.abs(a[i][j] - a[j][i]) > 1e-12 * Math.max(scale, 1.0)) {
                    throw new LocalizedRuntimeException(ErrorMessages.UNSUPPORTED_OPERATION);
                }
            }
        }
        // V starts as the identity and receives every rotation, so its columns end up as the
        // eigenvectors matching the diagonal of a.
        double[][] v = new double[n][n];
        for (int i = 0; i < n; i++) {
            v[i][i] = 1.0;
        }
        for (int sweep = 0; sweep < MAX_SWEEPS; sweep++) {
            double off = 0;
            for (int p = 0; p < n; p++) {
                for (int q = p + 1; q < n; q++) {
                    off += a[p][q] * a[p][q];
                }
            }
            // Stops once the upper off-diagonal sum of squares is at most 1e-30 of the squared
            // scale; Double.MIN_NORMAL keeps the bound positive when every entry is zero.
            if (off <= 1e-30 * Math.max(scale * scale, Double.MIN_NORMAL)) {
                break;
            }
            for (int p = 0; p < n; p++) {
                for (int q = p + 1; q < n; q++) {
                    if (a[p][q] == 0.0) {
                        continue;
                    }
                    // theta is chosen so the rotated a[p][q] becomes zero: t is the smaller root
                    // of t*t + 2*theta*t - 1 = 0. For [[2,1],[1,2]], theta is 0, t is 1, c and s
                    // are 1/sqrt(2), and the diagonal becomes 1 and 3.
                    double theta = (a[q][q] - a[p][p]) / (2 * a[p][q]);
                    double t = Math.signum(theta) / (Math.abs(theta) + Math.sqrt(theta * theta + 1));
                    // Math.signum(0) gives 0, so equal diagonal entries would get no rotation; t =
                    // 1 gives the 45-degree one.
                    if (theta == 0.0) {
                        t = 1.0;
                    }
                    double c = 1 / Math.sqrt(t * t + 1);
                    double s = t * c;
                    // Columns p and q are rotated first, then rows p and q, forming J^T A J.
                    for (int k = 0; k < n; k++) {
                        double akp = a[k][p];
                        double akq = a[k][q];
                        a[k][p] = c * akp - s * akq;
                        a[k][q] = s * akp + c * akq;
                    }
                    for (int k = 0; k < n; k++) {
                        double apk = a[p][k];
                        double aqk = a[q][k];
                        a[p][k] = c * apk - s * aqk;
                        a[q][k] = s * apk + c * aqk;
                    }
                    for (int k = 0; k < n; k++) {
                        double vkp = v[k][p];
                        double vkq = v[k][q];
                        v[k][p] = c * vkp - s * vkq;
                        v[k][q] = s * vkp + c * vkq;
                    }
                }
            }
        }
        // Eigenvalues are read off the diagonal in index order, unsorted.
        values = new double[n];
        for (int i = 0; i < n; i++) {
            values[i] = a[i][i];
        }
        vectors = v;
    }

    /**
     * The square root B of the matrix (B B = A); the matrix must have no negative eigenvalue.
     */
    public MatrixType I() {
        int n = values.length;
        double[] roots = new double[n];
        // Eigenvalues down to -1e-12 times the largest magnitude count as rounded zeros and are
        // clamped to 0; more negative ones are rejected.
        double eps = 1e-12 * Math.max(1.0, maxAbs(values));
        for (int i = 0; i < n; i++) {
            if (values[i] < -eps) {
                throw new LocalizedRuntimeException(ErrorMessages.UNSUPPORTED_OPERATION);
            }
            roots[i] = Math.sqrt(Math.max(values[i], 0.0));
        }
        MatrixType root = new Matrix(n, n);
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                double sum = 0;
                for (int k = 0; k < n; k++) {
                    // Entry (i, j) of V diag(sqrt(values)) V^T; for [[4,0],[0,9]] no rotation
                    // happens, V is the identity and the root is diag(2, 3).
                    sum += vectors[i][k] * roots[k] * vectors[j][k];
                }
                root.set(i, j, sum);
            }
        }
        return root;
    }

    private static double maxAbs(double[] a) {
        double max = 0;
        for (double x : a) {
            max = Math.max(max, Math.abs(x));
        }
        return max;
    }
}
