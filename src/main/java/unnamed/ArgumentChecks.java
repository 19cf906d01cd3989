/*
 * Static guards and factories for matrix code. The guards throw when indices, a sub-range or two
 * shapes don't fit, and return normally otherwise, so callers run them before touching entries.
 * writeVector and readVector carry a vector through an object stream as its length followed by its
 * entries.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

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
        // Both corners are checked first, so an out-of-bounds index is reported as such before the
        // order of the bounds is tested. A range of one row or column, with start equal to end,
        // passes.
        checkIndex(m, startRow, startCol);
        checkIndex(m, endRow, endCol);
        // Example: startRow 3 and endRow 2 pass both index checks in a 4-row matrix but fail here.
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
        // Subtraction works entry by entry, so both sides need the same row and column counts.
        checkSameShape(left, right);
    }

    public static void checkMultipliable(MatrixType left, MatrixType right) throws DimensionMismatchException {
        // For left (m×n) times right (p×q), n must equal p. For example, 2×3 times 3×4 passes,
        // while 2×3 times 2×3 throws.
        if (left.getColumnCount() != right.getRowCount()) {
            throw new DimensionMismatchException(left.getColumnCount(), right.getRowCount());
        }
    }

    /**
     * Writes a vector's dimension and entries to a stream, for the owners that hold it in a transient field.
     */
    public static void writeVector(QueryKey vector, ObjectOutputStream out) throws IOException {
        final int n = vector.getDimension();
        out.writeInt(n);
        for (int i = 0; i < n; i++) {
            out.writeDouble(vector.getEntry(i));
        }
    }

    /**
     * Reads a vector written by {@link #writeVector} and sets it into the named field of the instance.
     */
    public static void readVector(Object instance, String fieldName, ObjectInputStream in)
            throws ClassNotFoundException, IOException {
        // The layout mirrors writeVector: the dimension first, then that many doubles in order.
        final int n = in.readInt();
        final double[] data = new double[n];
        for (int i = 0; i < n; i++) {
            data[i] = in.readDouble();
        }
        try {
            final Field field = instance.getClass().getDeclaredField(fieldName);
            // setAccessible lets the field be written even when it is private. Lookup or access
            // failures are rethrown as IOException, so deserialization fails with a stream error.
            field.setAccessible(true);
            field.set(instance, new RealVector(data, false));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IOException(e);
        }
    }
}
