package unnamed;

import java.lang.reflect.Array;

/**
 * Solves A X = B over a field from the LU decomposition of A (P A = L U, L with a unit diagonal, both held in one
 * array): the field counterpart of {@link LuSolver}.
 */
public class LUSolver<T extends Field2<T>> implements Combiner2<T> {

    private final MatrixFactory<T> field;

    private final T[][] lu;

    private final int[] pivot;

    private final boolean singular;

    /**
     * @param field the field of the entries
     * @param lu the L and U factors in one array
     * @param pivot the row permutation
     * @param singular whether the matrix is singular
     * @param unused not used
     */
    public LUSolver(MatrixFactory<T> field, T[][] lu, int[] pivot, boolean singular, Object unused) {
        this.field = field;
        this.lu = lu;
        this.pivot = pivot;
        this.singular = singular;
    }

    /** Whether the matrix is singular (its determinant zero). */
    public boolean isZero() {
        return singular;
    }

    public Container3<T> applyTo(Container3<T> b) {
        // The pivot length is the order m of the matrix.
        final int m = pivot.length;
        // The size is checked before singularity, so a wrong size reports a mismatch even for a
        // singular matrix.
        if (b.getSize() != m) {
            throw new DimensionMismatchException(b.getSize(), m);
        }
        if (singular) {
            throw new SingularMatrixException();
        }
        final T[] x = newArray(m);
        for (int row = 0; row < m; row++) {
            // Applies P: row i of P b is entry pivot[i] of b.
            x[row] = b.get(pivot[row]);
        }
        solveInPlace(x);
        // Results go into b.copy(), and b itself is not written here.
        final Container3<T> out = b.copy();
        for (int row = 0; row < m; row++) {
            out.setEntry(row, x[row]);
        }
        return out;
    }

    public ResultMatrix<T> combineWith(ResultMatrix<T> result) {
        // Any other ResultMatrix type fails with ClassCastException.
        final GenericMatrix<T> b = (GenericMatrix<T>) result;
        final int m = pivot.length;
        if (b.getRowCount() != m) {
            throw new DimensionMismatchException(b.getRowCount(), m);
        }
        if (singular) {
            throw new SingularMatrixException();
        }
        final int nColB = b.getColumnCount();
        final GenericMatrix<T> out = new DenseGenericMatrix<T>(field, m, nColB);
        // One buffer is reused for every column of B.
        final T[] column = newArray(m);
        for (int j = 0; j < nColB; j++) {
            for (int row = 0; row < m; row++) {
                column[row] = b.getEntry(pivot[row], j);
            }
            solveInPlace(column);
            for (int row = 0; row < m; row++) {
                out.setEntry(row, j, column[row]);
            }
        }
        return out;
    }

    /** The inverse of the matrix. */
    public ResultMatrix<T> getResult() {
        final int m = pivot.length;
        final GenericMatrix<T> identity = new DenseGenericMatrix<T>(field, m, m);
        for (int i = 0; i < m; i++) {
            // Solving against the identity yields the inverse, one column at a time.
            identity.setEntry(i, i, field.identity());
        }
        return combineWith(identity);
    }

    /** Forward substitution with L, then back substitution with U. */
    private void solveInPlace(T[] x) {
        final int m = x.length;
        // Forward pass with L. There is no division, since the diagonal of L is one.
        for (int col = 0; col < m; col++) {
            for (int i = col + 1; i < m; i++) {
                x[i] = x[i].subtract(x[col].multiply(lu[i][col]));
            }
        }
        for (int col = m - 1; col >= 0; col--) {
            // The back pass with U divides by its diagonal, which is nonzero when the matrix is
            // not singular.
            x[col] = x[col].divide(lu[col][col]);
            for (int i = 0; i < col; i++) {
                x[i] = x[i].subtract(x[col].multiply(lu[i][col]));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private T[] newArray(int length) {
        return (T[]) Array.newInstance(field.getType(), length);
    }
}
