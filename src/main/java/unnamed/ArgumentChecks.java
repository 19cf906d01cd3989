package unnamed;

/**
 * Checks of matrix indices and shapes, and the building of matrices from arrays.
 */
public class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static MatrixType createMatrix(int rows, int cols) {
        return new Matrix(rows, cols);
    }

    public static Matrix create(double[][] data) {
        return new Matrix(data);
    }

    public static MatrixType wrap(double[][] data) {
        return new Matrix(data);
    }

    public static void checkIndex(MatrixType m, int row, int col) throws IndexOutOfRangeException {
        if (row < 0 || row >= m.getRowCount()) {
            throw new IndexOutOfRangeException(ErrorMessages.ROW_INDEX, row, 0, m.getRowCount() - 1);
        }
        if (col < 0 || col >= m.getColumnCount()) {
            throw new IndexOutOfRangeException(ErrorMessages.COLUMN_INDEX, col, 0, m.getColumnCount() - 1);
        }
    }

    public static void checkRange(MatrixType m, int startRow, int endRow, int startCol, int endCol)
            throws IndexOutOfRangeException, InvalidRangeException {
        checkIndex(m, startRow, startCol);
        checkIndex(m, endRow, endCol);
        if (endRow < startRow) {
            throw new InvalidRangeException(ErrorMessages.NUMBER_TOO_SMALL, endRow, startRow, false);
        }
        if (endCol < startCol) {
            throw new InvalidRangeException(ErrorMessages.NUMBER_TOO_SMALL, endCol, startCol, false);
        }
    }

    public static void checkSameShape(MatrixType left, MatrixType right) throws MatrixShapeException {
        if (left.getRowCount() != right.getRowCount() || left.getColumnCount() != right.getColumnCount()) {
            throw new MatrixShapeException(left.getRowCount(), left.getColumnCount(),
                    right.getRowCount(), right.getColumnCount());
        }
    }

    public static void checkSubtractionCompatible(MatrixType left, MatrixType right) throws MatrixShapeException {
        checkSameShape(left, right);
    }

    public static void checkMultipliable(MatrixType left, MatrixType right) throws DimensionMismatchException {
        if (left.getColumnCount() != right.getRowCount()) {
            throw new DimensionMismatchException(left.getColumnCount(), right.getRowCount());
        }
    }
}
