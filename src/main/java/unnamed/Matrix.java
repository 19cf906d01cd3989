/*
 * Dense matrix of doubles held as a row-major double[][], offering element access, arithmetic and
 * element walks. Each walk calls begin with the full size and inclusive bounds, feeds each element
 * in row or column order, and returns the result. The ElementFunction walks also store each
 * returned value back into its element. Arithmetic builds a fresh array and wraps it without
 * copying. The no-argument constructor leaves the matrix with no data, reporting zero rows and
 * columns, until setSubArray supplies an array.
 */
package unnamed;

import java.io.Serializable;

public class Matrix extends AbstractMatrix implements Serializable {

    /**
     * Row arrays, null after the no-argument constructor. getArray returns this same array, so
     * changes made through it alter the matrix.
     */
    private double[][] data;
    private static final long serialVersionUID = -1067294169172445528L;

    @Override
    public double reduce(ElementFunction fn) {
        int rows = getRowCount();
        int cols = getColumnCount();
        // Bounds are inclusive, so a 3x2 matrix reports rows 0..2 and columns 0..1.
        fn.begin(rows, cols, 0, rows - 1, 0, cols - 1);
        for(int i = 0; i < rows; i++) {
            double[] row = data[i];
            for(int j = 0; j < cols; j++) {
                row[j] = fn.apply(i, j, row[j]);
            }
        }
        return fn.result();
    }

    @Override
    public double mapRange(ElementFunction fn, int startRow, int endRow, int startCol, int endCol) 
            throws IndexOutOfRangeException, InvalidRangeException {

        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);

        fn.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        // Column index is the outer loop, so for a two-row range fn sees (0,0) and (1,0) before
        // (0,1). Each returned value is written back.
        for(int j = startCol; j <= endCol; j++) {
            for(int i = startRow; i <= endRow; i++) {
                double[] row = data[i];
                row[j] = fn.apply(i, j, row[j]);
            }
        }
        return fn.result();
    }

    public Matrix minus(Matrix other) throws MatrixShapeException {
        // The shape check runs first so the loop can index other.data with this matrix's sizes.
        ArgumentChecks.checkSubtractionCompatible(this, other);
        int rows = getRowCount();
        int cols = getColumnCount();
        double[][] result = new double[rows][cols];
        for (int i = 0; i < rows; i++) {
            double[] thisRow = this.data[i];
            double[] otherRow = other.data[i];
            double[] resultRow = result[i];
            for (int j = 0; j < cols; j++) {
                resultRow[j] = thisRow[j] - otherRow[j];
            }
        }
        // Passing false wraps result without a second copy, since no one else holds it.
        return new Matrix(result, false);
    }

    @Override
    public MatrixType copy() {
        // copyData makes a deep copy, which is then wrapped without copying again.
        return new Matrix(copyData(), false);
    }

    @Override
    public double reduceWith(ElementVisitor visitor) {
        int rows = getRowCount();
        int cols = getColumnCount();
        visitor.begin(rows, cols, 0, rows - 1, 0, cols - 1);
        for (int i = 0; i < rows; i++) {
            double[] row = data[i];
            for (int j = 0; j < cols; j++) {
                // Read-only row-major walk: the visitor only receives values and nothing is stored
                // back.
                visitor.visit(i, j, row[j]);
            }
        }
        return visitor.result();
    }

    /**
     * With copyArray true the input is copied through setArray. Otherwise it is validated and kept
     * by reference, so later changes to array show in this matrix.
     */
    public Matrix(double[][] array, boolean copyArray) 
            throws DimensionMismatchException, EmptyMatrixException, NullMatrixException {
        if (copyArray) {
            setArray(array);
        } else {
            if (array == null) {
                throw new NullMatrixException();
            }
            final int rows = array.length;
            if (rows == 0) {
                throw new EmptyMatrixException(ErrorMessages.NO_ROWS);
            }
            // Row 0 sets the width that every other row must match. A ragged row throws with its
            // own length and the expected one.
            final int cols = array[0].length;
            if (cols == 0) {
                throw new EmptyMatrixException(ErrorMessages.NO_COLUMNS);
            }
            for (int i = 1; i < rows; i++) {
                if (array[i].length != cols) {
                    throw new DimensionMismatchException(array[i].length, cols);
                }
            }
            this.data = array;
        }
    }

    @Override
    public double get(int row, int col) throws IndexOutOfRangeException {
        ArgumentChecks.checkIndex(this, row, col);
        return data[row][col];
    }

    @Override
    public void addTo(int row, int col, double value) throws IndexOutOfRangeException {
        // The index is checked before the update, so an out-of-range call leaves data untouched.
        ArgumentChecks.checkIndex(this, row, col);
        data[row][col] += value;
    }

    @Override
    public int getRowCount() {
        return data == null ? 0 : data.length;
    }

    private double[][] copyData() {
        int rows = getRowCount();
        // Every row is copied into its own new array, so the copy shares no row arrays with this
        // matrix.
        double[][] copy = new double[rows][getColumnCount()];
        for (int i = 0; i < rows; i++) {
            System.arraycopy(this.data[i], 0, copy[i], 0, data[i].length);
        }
        return copy;
    }

    @Override
    public double reduceByColumn(ElementFunction fn) {
        int rows = getRowCount();
        int cols = getColumnCount();
        fn.begin(rows, cols, 0, rows - 1, 0, cols - 1);
        // Same walk as reduce but column by column; fn's return value still replaces each element.
        for (int j = 0; j < cols; j++) {
            for (int i = 0; i < rows; i++) {
                double[] row = data[i];
                row[j] = fn.apply(i, j, row[j]);
            }
        }
        return fn.result();
    }

    @Override
    public double[] transposeTimes(double[] vec) throws DimensionMismatchException {
        int rows = getRowCount();
        int cols = getColumnCount();
        // Computes the transpose times vec, so vec needs one entry per row. result[j] sums
        // data[i][j]*vec[i] down column j; [[1,2],[3,4]] with [1,1] gives [4,6].
        if(vec.length != rows) {
            throw new DimensionMismatchException(vec.length, rows);
        }
        double[] result = new double[cols];
        for(int j = 0; j < cols; j++) {
            double sum = 0.0;
            for(int i = 0; i < rows; i++) {
                sum += data[i][j] * vec[i];
            }
            result[j] = sum;
        }
        return result;
    }

    public double[][] getArray() {
        return data;
    }

    /**
     * Builds an n-by-1 column matrix holding the vector's entries in order.
     */
    public Matrix(double[] vector) {
        int length = vector.length;
        this.data = new double[length][1];
        for (int i = 0; i < length; i++) {
            data[i][0] = vector[i];
        }
    }

    @Override
    public double[] times(double[] vec) throws DimensionMismatchException {
        int rows = getRowCount();
        int cols = getColumnCount();

        // Each result[i] is the dot product of row i with vec; [[1,2],[3,4]] times [1,1] gives
        // [3,7].
        if (vec.length != cols) {
            throw new DimensionMismatchException(vec.length, cols);
        }

        double[] result = new double[rows];
        for (int i = 0; i < rows; i++) {
            double[] row = data[i];
            double sum = 0.0;
            for (int j = 0; j < cols; j++) {
                sum += row[j] * vec[j];
            }
            result[i] = sum;
        }
        return result;
    }

    public Matrix(int rows, int cols) throws InvalidDimensionException {
        // The sizes go to the superclass constructor before the zero-filled array is allocated.
        super(rows, cols);
        this.data = new double[rows][cols];
    }

    @Override
    public double reduceRangeColumns(ElementVisitor visitor, int startRow, int endRow, 
            int startCol, int endCol) throws IndexOutOfRangeException, InvalidRangeException {

        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);
        
        visitor.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        // The range is visited row by row, read-only.
        for (int i = startRow; i <= endRow; i++) {
            double[] row = data[i];
            for (int j = startCol; j <= endCol; j++) {
                visitor.visit(i, j, row[j]);
            }
        }
        return visitor.result();
    }

    @Override
    public double mapRangeRows(ElementFunction fn, int startRow, int endRow, int startCol, int endCol) 
            throws IndexOutOfRangeException, InvalidRangeException {

        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);

        fn.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        // Row-major walk over the inclusive range, writing fn's value back into each element.
        for (int i = startRow; i <= endRow; i++) {
            double[] row = data[i];
            for (int j = startCol; j <= endCol; j++) {
                row[j] = fn.apply(i, j, row[j]);
            }
        }
        return fn.result();
    }

    public Matrix multiply(Matrix other) throws DimensionMismatchException {
        ArgumentChecks.checkMultipliable(this, other);
        int rows = getRowCount();
        int cols = other.getColumnCount();
        int innerDim = getColumnCount();
        double[][] newData = new double[rows][cols];
        // Column j of other is copied into this buffer once and reused for every row. The inner
        // loop then reads one flat array instead of indexing otherData[k][j] across rows.
        double[] column = new double[innerDim];
        double[][] otherData = other.data;

        for (int j = 0; j < cols; j++) {
            for (int k = 0; k < innerDim; k++) {
                column[k] = otherData[k][j];
            }

            for (int i = 0; i < rows; i++) {
                double[] row = data[i];
                double sum = 0.0;
                for (int k = 0; k < innerDim; k++) {
                    sum += row[k] * column[k];
                }
                newData[i][j] = sum;
            }
        }
        return new Matrix(newData, false);
    }

    public Matrix() {
    }

    private void setArray(double[][] array) 
            throws DimensionMismatchException, EmptyMatrixException, NullMatrixException {
        setSubArray(array, 0, 0);
    }

    @Override
    public void scaleAt(int row, int col, double scalar) throws IndexOutOfRangeException {
        ArgumentChecks.checkIndex(this, row, col);
        data[row][col] *= scalar;
    }

    @Override
    public double[][] getArrayCopy() {
        return copyData();
    }

    @Override
    public MatrixType createMatrix(int rows, int cols) throws InvalidDimensionException {
        return new Matrix(rows, cols);
    }

    @Override
    public void setSubArray(double[][] array, int startRow, int startCol) 
            throws EmptyMatrixException, IndexOutOfRangeException, DimensionMismatchException, 
            NullMatrixException {
        
        // With no data yet, only a start of (0,0) is accepted. The array is validated, sized from
        // its own shape and copied row by row. Once data exists, the superclass method handles
        // placement.
        if (data == null) {
            if (startRow > 0) {
                throw new OutOfBoundsException(ErrorMessages.ROW_INDEX, startRow);
            }
            if (startCol > 0) {
                throw new OutOfBoundsException(ErrorMessages.COLUMN_INDEX, startCol);
            }
            MatrixValidator.validate(array);
            int rows = array.length;
            if (rows == 0) {
                throw new EmptyMatrixException(ErrorMessages.NO_ROWS);
            }
            int cols = array[0].length;
            if (cols == 0) {
                throw new EmptyMatrixException(ErrorMessages.NO_COLUMNS);
            }
            data = new double[array.length][cols];
            for (int i = 0; i < data.length; i++) {
                // A ragged row throws during the copy. By then data already refers to the new
                // array, with the earlier rows filled.
                if (array[i].length != cols) {
                    throw new DimensionMismatchException(array[i].length, cols);
                }
                System.arraycopy(array[i], 0, data[i + startRow], startCol, cols);
            }
        } else {
            super.setSubArray(array, startRow, startCol);
        }
    }

    public Matrix(double[][] array) throws DimensionMismatchException, EmptyMatrixException, 
            NullMatrixException {
        setArray(array);
    }

    public Matrix plus(Matrix other) throws MatrixShapeException {
        // Element-wise sum into a new array; neither operand changes.
        ArgumentChecks.checkSameShape(this, other);
        int rows = getRowCount();
        int cols = getColumnCount();
        double[][] result = new double[rows][cols];
        for (int i = 0; i < rows; i++) {
            double[] thisRow = this.data[i];
            double[] otherRow = other.data[i];
            double[] resultRow = result[i];
            for (int j = 0; j < cols; j++) {
                resultRow[j] = thisRow[j] + otherRow[j];
            }
        }
        return new Matrix(result, false);
    }

    @Override
    public void set(int row, int col, double value) throws IndexOutOfRangeException {
        ArgumentChecks.checkIndex(this, row, col);
        data[row][col] = value;
    }

    @Override
    public int getColumnCount() {
        // Width comes from row 0, relying on every row sharing that length.
        return data == null || data[0] == null ? 0 : data[0].length;
    }

    @Override
    public double reduceRangeWith(ElementVisitor visitor, int startRow, int endRow,
            int startCol, int endCol) throws IndexOutOfRangeException, InvalidRangeException {

        ArgumentChecks.checkRange(this, startRow, endRow, startCol, endCol);
        
        visitor.begin(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        // Column-major order: the visitor sees all rows of a column before moving to the next
        // column.
        for (int j = startCol; j <= endCol; j++) {
            for (int i = startRow; i <= endRow; i++) {
                visitor.visit(i, j, data[i][j]);
            }
        }
        return visitor.result();
    }

    @Override
    public double reduceByColumnWith(ElementVisitor visitor) {
        int rows = getRowCount();
        int cols = getColumnCount();
        visitor.begin(rows, cols, 0, rows - 1, 0, cols - 1);
        // Visits every element column by column without writing back.
        for (int j = 0; j < cols; j++) {
            for (int i = 0; i < rows; i++) {
                visitor.visit(i, j, data[i][j]);
            }
        }
        return visitor.result();
    }
}
