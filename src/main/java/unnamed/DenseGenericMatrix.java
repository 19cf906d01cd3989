/*
 * Stores field entries in a rows-by-columns array built for the factory's element type, every cell
 * starting at the factory's zero; entries are read and written in place, while getData returns a
 * copy.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * A field matrix held in a two-dimensional array, its entries starting at the field's zero.
 */
public class DenseGenericMatrix<T extends Field2<T>> implements GenericMatrix<T> {

    private final MatrixFactory<T> field;

    private final T[][] data;

    @SuppressWarnings("unchecked")
    public DenseGenericMatrix(MatrixFactory<T> field, int rows, int columns) {
        this.field = field;
        // Array.newInstance creates a real array of the element type, so the unchecked cast to
        // T[][] holds at run time.
        this.data = (T[][]) Array.newInstance(field.getType(), rows, columns);
        for (T[] row : data) {
            java.util.Arrays.fill(row, field.zero());
        }
    }

    public MatrixFactory<T> getField() {
        return field;
    }

    public int getRowCount() {
        return data.length;
    }

    public int getColumnCount() {
        // With zero rows there is no first row to measure, so the column count is reported as 0.
        return data.length == 0 ? 0 : data[0].length;
    }

    public boolean isSquare() {
        return getRowCount() == getColumnCount();
    }

    public T getEntry(int row, int column) {
        return data[row][column];
    }

    public void setEntry(int row, int column, T value) {
        data[row][column] = value;
    }

    public T[][] getData() {
        // Cloning only the outer array would share the rows, so each row is cloned as well and
        // edits to the copy never reach this matrix.
        T[][] copy = data.clone();
        for (int i = 0; i < copy.length; i++) {
            copy[i] = data[i].clone();
        }
        return copy;
    }
}
