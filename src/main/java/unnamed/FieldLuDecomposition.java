/*
 * LU decomposition with row pivoting over a generic field, done column by column in the array the
 * matrix returns from getData. The lower, upper and permutation matrices are built from that array
 * on first request and cached. Once a column has no nonzero pivot, the matrix is marked singular
 * and the work stops; those getters then return null and the determinant is zero. The solver is
 * handed the same array, pivot order and singular flag.
 */
package unnamed;

public class FieldLuDecomposition<T extends Field2<T>> {
    private T[][] lu;
    private int[] pivot;
    private boolean evenSwaps;
    private boolean singular;
    private GenericMatrix<T> lower;
    private GenericMatrix<T> upper;
    private GenericMatrix<T> permutation;
    private final MatrixFactory<T> field;

    public GenericMatrix<T> getLowerMatrix() {
        // The unit diagonal is not stored in lu; the entries below it are the multipliers.
        if (this.lower == null && !this.singular) {
            int size = this.pivot.length;
            this.lower = new DenseGenericMatrix<T>(this.field, size, size);
            for (int i = 0; i < size; ++i) {
                T[] luRow = this.lu[i];
                for (int j = 0; j < i; ++j) {
                    this.lower.setEntry(i, j, luRow[j]);
                }
                this.lower.setEntry(i, i, this.field.identity());
            }
        }
        return this.lower;
    }

    public T getDeterminant() {
        if (this.singular) {
            return this.field.zero();
        }
        int size = this.pivot.length;
        // Starts at 1 or -1 by swap parity, then multiplies U's diagonal: one swap with diagonal 2
        // and 3 gives -6.
        Field2 determinant = this.evenSwaps ? (Field2)this.field.identity() : (Field2)((Field2)this.field.zero()).subtract(this.field.identity());
        for (int i = 0; i < size; ++i) {
            determinant = (Field2)determinant.multiply(this.lu[i][i]);
        }
        return (T)determinant;
    }

    public int[] getPivotOrder() {
        // A copy, so callers cannot disturb the order the solver and getters share.
        return (int[])this.pivot.clone();
    }

    public GenericMatrix<T> getPermutationMatrix() {
        if (this.permutation == null && !this.singular) {
            int size = this.pivot.length;
            this.permutation = new DenseGenericMatrix<T>(this.field, size, size);
            for (int i = 0; i < size; ++i) {
                // Row i has its one at column pivot[i], so the product with the input reorders its
                // rows as the decomposition did; pivot {1, 0} gives ones at (0,1) and (1,0).
                this.permutation.setEntry(i, this.pivot[i], this.field.identity());
            }
        }
        return this.permutation;
    }

    public Combiner2<T> getSolver() {
        return new LUSolver<T>(this.field, this.lu, this.pivot, this.singular, null);
    }

    public FieldLuDecomposition(GenericMatrix<T> matrix) {
        if (!matrix.isSquare()) {
            throw new SingularMatrixException(matrix.getRowCount(), matrix.getColumnCount());
        }
        int size = matrix.getColumnCount();
        this.field = matrix.getField();
        this.lu = matrix.getData();
        this.pivot = new int[size];
        this.lower = null;
        this.upper = null;
        this.permutation = null;
        for (int i = 0; i < size; ++i) {
            this.pivot[i] = i;
        }
        this.evenSwaps = true;
        this.singular = false;
        // Rows above the diagonal become U entries, each reduced by the products of already
        // finished L and U entries.
        for (int col = 0; col < size; ++col) {
            T temp;
            T[] luRow;
            temp = this.field.zero();
            for (int row = 0; row < col; ++row) {
                luRow = this.lu[row];
                temp = luRow[col];
                for (int i = 0; i < row; ++i) {
                    temp = temp.subtract(luRow[i].multiply(this.lu[i][col]));
                }
                luRow[col] = temp;
            }
            int pivot = col;
            for (int row = col; row < size; ++row) {
                luRow = this.lu[row];
                temp = luRow[col];
                for (int i = 0; i < col; ++i) {
                    temp = temp.subtract(luRow[i].multiply(this.lu[i][col]));
                }
                luRow[col] = temp;
                // pivot advances only while the entry at the pivot row is exactly zero, so it
                // stops at the first row with a nonzero updated entry; column values 0, 0, 5 give
                // row 2. No tolerance is used.
                if (!this.lu[pivot][col].equals(this.field.zero())) continue;
                ++pivot;
            }
            if (pivot >= size) {
                this.singular = true;
                return;
            }
            // Whole rows are swapped, the permutation follows, and the parity flips for the
            // determinant sign.
            if (pivot != col) {
                temp = this.field.zero();
                for (int i = 0; i < size; ++i) {
                    temp = this.lu[pivot][i];
                    this.lu[pivot][i] = this.lu[col][i];
                    this.lu[col][i] = temp;
                }
                int swap = this.pivot[pivot];
                this.pivot[pivot] = this.pivot[col];
                this.pivot[col] = swap;
                this.evenSwaps = !this.evenSwaps;
            }
            temp = this.lu[col][col];
            // Dividing by the pivot leaves the L multipliers below the diagonal.
            for (int row = col + 1; row < size; ++row) {
                luRow = this.lu[row];
                luRow[col] = luRow[col].divide(temp);
            }
        }
    }

    public GenericMatrix<T> getUpperMatrix() {
        if (this.upper == null && !this.singular) {
            int size = this.pivot.length;
            this.upper = new DenseGenericMatrix<T>(this.field, size, size);
            for (int i = 0; i < size; ++i) {
                T[] luRow = this.lu[i];
                for (int j = i; j < size; ++j) {
                    this.upper.setEntry(i, j, luRow[j]);
                }
            }
        }
        return this.upper;
    }

    // Walks the string from its end, XOR-ing characters alternately with two keys
    public static String xorReverseString(Object obj) {
        int length;
        String string = (String)obj;
        char[] chars = new char[length = string.length()];
        int i = 4 << 4 ^ (2 ^ 5);
        int j = (2 ^ 5) << 4 ^ 1 << 1;
        // Reading from the end, the last character always takes the first key, so the first
        // character takes it only when the length is odd.
        int reverseIndex = length - 1;
        int k = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        while (true) {
            if (reverseIndex < 0) {
                return new String(chars);
            }
            chars[reverseIndex] = (char)(string.charAt(reverseIndex--) ^ i);
            if (reverseIndex < 0) {
                return new String(chars);
            }
            chars[reverseIndex] = (char)(string.charAt(reverseIndex--) ^ j);
        }
    }
}
