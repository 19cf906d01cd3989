package unnamed;

public class LuDecomposition {

    /** Default bound to determine effective singularity in LU decomposition. */
    private static final double DEFAULT_TOO_SMALL = 1e-11;

    /** Entries of LU decomposition. */
    private final double[][] lu;

    /** Pivot permutation associated with LU decomposition. */
    private final int[] pivot;

    /** Parity of the permutation associated with the LU decomposition. */
    private boolean even;

    /** Singularity indicator. */
    private boolean singular;

    /** Cached value of L. */
    private MatrixType cachedL;

    /** Cached value of U. */
    private MatrixType cachedU;

    /** Cached value of P. */
    private MatrixType cachedP;

    /**
     * Calculates the LU-decomposition of the given matrix.
     * <p>
     * <b>Note:</b> this constructor uses {@link #DEFAULT_TOO_SMALL} to
     * check for singularity. Use
     * {@link #LuDecomposition(MatrixType, double)} if you want to
     * use a different tolerance value.
     * </p>
     *
     * @param matrix The matrix to decompose.
     *
     * @throws NonSquareMatrixException if the matrix is not square.
     */
    public LuDecomposition(MatrixType matrix) {
        this(matrix, DEFAULT_TOO_SMALL);
    }

    /**
     * Calculates the LU-decomposition of the given matrix.
     *
     * @param matrix The matrix to decompose.
     * @param singularityThreshold Singularity threshold.
     *
     * @throws NonSquareMatrixException if the matrix is not square.
     */
    public LuDecomposition(MatrixType matrix, double singularityThreshold) {
        if (!matrix.isSquare()) {
            throw new NonSquareMatrixException(matrix.getRowDimension(),
                                               matrix.getColumnDimension());
        }

        final int m = matrix.getColumnDimension();
        lu = matrix.getData();

        pivot = new int[m];
        cachedL = null;
        cachedU = null;
        cachedP = null;

        // Initialize permutation array and parity
        for (int row = 0; row < m; row++) {
            pivot[row] = row;
        }
        even = true;
        singular = false;

        // Loop over columns
        for (int col = 0; col < m; col++) {

            // upper
            for (int row = 0; row < col; row++) {
                final double[] luRow = lu[row];
                double sum = luRow[col];
                for (int i = 0; i < row; i++) {
                    sum -= luRow[i] * lu[i][col];
                }
                luRow[col] = sum;
            }

            // lower
            int max = col; // permutation row
            double largest = Double.NEGATIVE_INFINITY;
            for (int row = col; row < m; row++) {
                final double[] luRow = lu[row];
                double sum = luRow[col];
                for (int i = 0; i < col; i++) {
                    sum -= luRow[i] * lu[i][col];
                }
                luRow[col] = sum;

                // maintain best permutation choice
                if (MathUtil.abs(sum) > largest) {
                    largest = MathUtil.abs(sum);
                    max = row;
                }
            }

            // Singularity check
            if (MathUtil.abs(lu[max][col]) < singularityThreshold) {
                singular = true;
                return;
            }

            // Pivot if necessary
            if (max != col) {
                double tmp = 0;
                final double[] luMax = lu[max];
                final double[] luCol = lu[col];
                for (int i = 0; i < m; i++) {
                    tmp = luMax[i];
                    luMax[i] = luCol[i];
                    luCol[i] = tmp;
                }
                final int temp = pivot[max];
                pivot[max] = pivot[col];
                pivot[col] = temp;
                even = !even;
            }

            // Divide the lower elements by the "winning" diagonal elt.
            final double luDiag = lu[col][col];
            for (int row = col + 1; row < m; row++) {
                lu[row][col] /= luDiag;
            }
        }
    }

    /**
     * Returns the matrix L of the decomposition.
     * <p>L is a lower-triangular matrix</p>
     *
     * @return the L matrix (or null if decomposed matrix is singular)
     */
    public MatrixType getL() {
        if (cachedL == null && !singular) {
            final int m = pivot.length;
            cachedL = ArgumentChecks.createMatrix(m, m);
            for (int row = 0; row < m; ++row) {
                final double[] luRow = lu[row];
                for (int col = 0; col < row; ++col) {
                    cachedL.setEntry(row, col, luRow[col]);
                }
                cachedL.setEntry(row, row, 1.0);
            }
        }
        return cachedL;
    }

    /**
     * Returns the matrix U of the decomposition.
     * <p>U is an upper-triangular matrix</p>
     * @return the U matrix (or null if decomposed matrix is singular)
     */
    public MatrixType getU() {
        if (cachedU == null && !singular) {
            final int m = pivot.length;
            cachedU = ArgumentChecks.createMatrix(m, m);
            for (int row = 0; row < m; ++row) {
                final double[] luRow = lu[row];
                for (int col = row; col < m; ++col) {
                    cachedU.setEntry(row, col, luRow[col]);
                }
            }
        }
        return cachedU;
    }

    /**
     * Returns the P rows permutation matrix.
     * <p>P is a sparse matrix with exactly one element set to 1.0 in
     * each row and each column, all other elements being set to 0.0.</p>
     * <p>The positions of the 1 elements are given by the {@link
     * #getPivotPermutation() pivot permutation vector}.</p>
     * @return the P rows permutation matrix (or null if decomposed matrix is singular)
     * @see #getPivotPermutation()
     */
    public MatrixType getP() {
        if (cachedP == null && !singular) {
            final int m = pivot.length;
            cachedP = ArgumentChecks.createMatrix(m, m);
            for (int i = 0; i < m; ++i) {
                cachedP.setEntry(i, pivot[i], 1.0);
            }
        }
        return cachedP;
    }

    /**
     * Returns the pivot permutation vector.
     *
     * @return the pivot permutation vector
     * @see #getP()
     */
    public int[] getPivotPermutation() {
        return pivot.clone();
    }

    /**
     * Return the determinant of the matrix
     *
     * @return determinant of the matrix
     */
    public double getDeterminant() {
        if (singular) {
            return 0;
        } else {
            final int m = pivot.length;
            double determinant = (even) ? 1 : -1;
            for (int i = 0; i < m; i++) {
                determinant *= lu[i][i];
            }
            return determinant;
        }
    }

    /**
     * @return a solver.
     */
    public Decomposition getSolver() {
        return new LuSolver(lu, pivot, singular, null);
    }
}
