/*
 * Visitor that collects Category2 entries into a double array and wraps it as a Matrix.
 */
package unnamed;

public class MatrixBuilder extends MatrixVisitor<Category2> {

    private double[][] matrix;

    @Override
    public void initialize(int rows, int cols, int startRow, int endRow, int startCol, int endCol) {
        // Allocates the full rows × cols array whatever the start and end bounds; entries never
        // visited stay 0.0.
        matrix = new double[rows][cols];
    }

    public Matrix getMatrix() {
        return new Matrix(matrix, false);
    }

    @Override
    public void setEntry(int row, int col, Category2 value) {
        matrix[row][col] = value.doubleValue();
    }

    public MatrixBuilder() {
        super(Category2.ZERO);
    }
}
