/*
 * Implements the common matrix operations only through get, set, getRowCount, getColumnCount and
 * createMatrix, which the subclass supplies. Products, transposition and scaling build a new
 * matrix through createMatrix and leave this one unchanged. addTo, scaleAt, setSubArray and the
 * map methods write back into this matrix instead. The walking methods come in pairs, one going
 * row by row and one column by column. Each calls begin on the function or visitor with the full
 * size and the range, hands it every entry in the range and returns its result.
 */
package unnamed;

/**
 * Base of the real matrices: every operation is built on the entry access of the subclass.
 */
public abstract class AbstractMatrix implements MatrixType {

    protected AbstractMatrix() {
    }

    /**
     * Only checks that both sizes are at least 1; nothing is stored here, so the subclass keeps
     * the entries and the size.
     */
    protected AbstractMatrix(int rows, int cols) throws InvalidDimensionException {
        if (rows < 1) {
            throw new InvalidDimensionException(rows);
        }
        if (cols < 1) {
            throw new InvalidDimensionException(cols);
        }
    }

    /**
     * Both the read and the write go through get and set, so a subclass gets this and scaleAt
     * without overriding them.
     */
    public void addTo(int row, int col, double value) {
        set(row, col, get(row, col) + value);
    }

    public void scaleAt(int row, int col, double scalar) {
        set(row, col, get(row, col) * scalar);
    }

    public double[][] getArrayCopy() {
        double[][] data = new double[getRowCount()][getColumnCount()];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                data[i][j] = get(i, j);
            }
        }
        return data;
    }

    /**
     * The array must be non-null, with at least one row and one column, and every row as long as
     * the first. Both the top-left and the bottom-right target corners are checked before any
     * entry is written. For a 2x3 array placed at (1, 1), the matrix must hold index (2, 3).
     */
    public void setSubArray(double[][] array, int startRow, int startCol) {
        if (array == null) {
            throw new NullMatrixException();
        }
        int rows = array.length;
        if (rows == 0) {
            throw new EmptyMatrixException(ErrorMessages.NO_ROWS);
        }
        int cols = array[0].length;
        if (cols == 0) {
            throw new EmptyMatrixException(ErrorMessages.NO_COLUMNS);
        }
        for (int i = 1; i < rows; i++) {
            if (array[i].length != cols) {
                throw new DimensionMismatchException(cols, array[i].length);
            }
        }
        ArgumentChecks.checkIndex(this, startRow, startCol);
        ArgumentChecks.checkIndex(this, startRow + rows - 1, startCol + cols - 1);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                set(startRow + i, startCol + j, array[i][j]);
            }
        }
    }

    /**
     * Each result entry is the dot product of a row with the vector: for rows (1, 2) and (3, 4)
     * and the vector (1, 1), the result is (3, 7).
     */
    public double[] times(double[] vec) {
        int rows = getRowCount();
        int cols = getColumnCount();
        if (vec.length != cols) {
            throw new DimensionMismatchException(vec.length, cols);
        }
        double[] result = new double[rows];
        for (int i = 0; i < rows; i++) {
            double sum = 0;
            for (int j = 0; j < cols; j++) {
                sum += get(i, j) * vec[j];
            }
            result[i] = sum;
        }
        return result;
    }

    /**
     * Multiplies by the transpose without building it: entry j sums column j times the vector, so
     * the same matrix and vector give (4, 6).
     */
    public double[] transposeTimes(double[] vec) {
        int rows = getRowCount();
        int cols = getColumnCount();
        if (vec.length != rows) {
            throw new DimensionMismatchException(vec.length, rows);
        }
        double[] result = new double[cols];
        for (int j = 0; j < cols; j++) {
            double sum = 0;
            for (int i = 0; i < rows; i++) {
                sum += get(i, j) * vec[i];
            }
            result[j] = sum;
        }
        return result;
    }

    /**
     * Covers the whole matrix row by row through mapRangeRows; reduceByColumn below does the same
     * column by column through mapRange.
     */
    public double reduce(ElementFunction fn) {
        return mapRangeRows(fn, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public double reduceByColumn(ElementFunction fn) {
        return mapRange(fn, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    /**
     * Column j is finished before column j+1 starts, and each value the function returns replaces
     * the entry. The order matters to a function that carries state from one entry to the next.
     */
    public double mapRange(ElementFunction fn, int startRow, int endRow, int startCol, int endCol) {
        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);
        fn.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        for (int j = startCol; j <= endCol; j++) {
            for (int i = startRow; i <= endRow; i++) {
                set(i, j, fn.apply(i, j, get(i, j)));
            }
        }
        return fn.result();
    }

    /**
     * Same as mapRange but row-major: row i is finished before row i+1 starts.
     */
    public double mapRangeRows(ElementFunction fn, int startRow, int endRow, int startCol, int endCol) {
        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);
        fn.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startCol; j <= endCol; j++) {
                set(i, j, fn.apply(i, j, get(i, j)));
            }
        }
        return fn.result();
    }

    /**
     * reduceWith walks row by row through reduceRangeColumns, and reduceByColumnWith walks column
     * by column through reduceRangeWith.
     */
    public double reduceWith(ElementVisitor visitor) {
        return reduceRangeColumns(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    public double reduceByColumnWith(ElementVisitor visitor) {
        return reduceRangeWith(visitor, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    /**
     * Read-only counterpart of mapRange: the visitor sees each entry column by column, and nothing
     * is written back.
     */
    public double reduceRangeWith(ElementVisitor visitor, int startRow, int endRow, int startCol, int endCol) {
        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);
        visitor.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        for (int j = startCol; j <= endCol; j++) {
            for (int i = startRow; i <= endRow; i++) {
                visitor.visit(i, j, get(i, j));
            }
        }
        return visitor.result();
    }

    /**
     * Read-only counterpart of mapRangeRows, visiting row by row.
     */
    public double reduceRangeColumns(ElementVisitor visitor, int startRow, int endRow, int startCol, int endCol) {
        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);
        visitor.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startCol; j <= endCol; j++) {
                visitor.visit(i, j, get(i, j));
            }
        }
        return visitor.result();
    }

    /**
     * The inner sizes must agree. A 2x3 matrix times a 3x4 one gives a 2x4 result built by
     * createMatrix, each entry summing three products of a row of this matrix and a column of the
     * other.
     */
    public MatrixType multiply(MatrixType other) {
        if (getColumnCount() != other.getRowCount()) {
            throw new DimensionMismatchException(other.getRowCount(), getColumnCount());
        }
        int rows = getRowCount();
        int cols = other.getColumnCount();
        int inner = getColumnCount();
        MatrixType result = createMatrix(rows, cols);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                double sum = 0;
                for (int k = 0; k < inner; k++) {
                    sum += get(i, k) * other.get(k, j);
                }
                result.set(i, j, sum);
            }
        }
        return result;
    }

    /**
     * Entry (i, j) of this matrix becomes entry (j, i) of a new cols-by-rows matrix.
     */
    public MatrixType transpose() {
        int rows = getRowCount();
        int cols = getColumnCount();
        MatrixType result = createMatrix(cols, rows);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                result.set(j, i, get(i, j));
            }
        }
        return result;
    }

    /**
     * Returns a scaled copy; scaleAt is the in-place form for a single entry.
     */
    public MatrixType scalarMultiply(double scalar) {
        int rows = getRowCount();
        int cols = getColumnCount();
        MatrixType result = createMatrix(rows, cols);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                result.set(i, j, get(i, j) * scalar);
            }
        }
        return result;
    }

    public boolean isSquare() {
        return getRowCount() == getColumnCount();
    }
}
