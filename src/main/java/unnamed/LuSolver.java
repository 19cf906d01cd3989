package unnamed;

/**
 * Solves A X = B from the LU decomposition of A (P A = L U, L with a unit diagonal, both held in one array).
 */
public class LuSolver implements Decomposition {

    private final double[][] lu;

    private final int[] pivot;

    private final boolean singular;

    /**
     * @param lu the L and U factors in one array
     * @param pivot the row permutation
     * @param singular whether the matrix is singular
     * @param unused not used
     */
    public LuSolver(double[][] lu, int[] pivot, boolean singular, Object unused) {
        // The arrays are kept as given, not copied; changing them later changes the solutions.
        this.lu = lu;
        this.pivot = pivot;
        this.singular = singular;
    }

    public boolean isNonSingular() {
        return !singular;
    }

    public QueryKey solve(QueryKey b) {
        final int m = pivot.length;
        // Size is checked before singularity, so a mismatch is reported first.
        if (b.getDimension() != m) {
            throw new DimensionMismatchException(b.getDimension(), m);
        }
        if (singular) {
            throw new SingularMatrixException();
        }
        final double[] bp = new double[m];
        // Applies P to b: row i of P b is row pivot[i] of b.
        for (int row = 0; row < m; row++) {
            bp[row] = b.getEntry(pivot[row]);
        }
        solveInPlace(bp);
        return new RealVector(bp, false);
    }

    public MatrixType solve(MatrixType b) {
        final int m = pivot.length;
        if (b.getRowDimension() != m) {
            throw new DimensionMismatchException(b.getRowDimension(), m);
        }
        if (singular) {
            throw new SingularMatrixException();
        }
        final int nColB = b.getColumnDimension();
        final double[][] out = new double[m][nColB];
        // One column buffer is reused for every column of B.
        final double[] column = new double[m];
        for (int j = 0; j < nColB; j++) {
            for (int row = 0; row < m; row++) {
                column[row] = b.getEntry(pivot[row], j);
            }
            solveInPlace(column);
            for (int row = 0; row < m; row++) {
                out[row][j] = column[row];
            }
        }
        return new Matrix(out, false);
    }

    public MatrixType getInverse() {
        final int m = pivot.length;
        // Solving against the identity gives the inverse; a singular matrix throws
        // SingularMatrixException here.
        final MatrixType identity = new Matrix(m, m);
        for (int i = 0; i < m; i++) {
            identity.setEntry(i, i, 1.0);
        }
        return solve(identity);
    }

    /** Forward substitution with L, then back substitution with U. */
    private void solveInPlace(double[] x) {
        final int m = x.length;
        // L has an implicit unit diagonal, so forward substitution needs no division.
        for (int col = 0; col < m; col++) {
            for (int i = col + 1; i < m; i++) {
                x[i] -= x[col] * lu[i][col];
            }
        }
        for (int col = m - 1; col >= 0; col--) {
            // Divides by U's diagonal; only reached when the matrix isn't flagged singular.
            x[col] /= lu[col][col];
            for (int i = 0; i < col; i++) {
                x[i] -= x[col] * lu[i][col];
            }
        }
    }
}
