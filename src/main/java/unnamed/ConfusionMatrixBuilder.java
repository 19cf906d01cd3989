/*
 * Counts how many coordinate pairs land in each cell of a grid. Each pair is binned to a grid
 * point through the mapper, resolved to a row and column, and tallied; optionally the counts are
 * then turned into fractions of the total.
 */
package unnamed;

public class ConfusionMatrixBuilder implements GridMatrixBuilder {
    private final boolean normalize;
    private final CoordinateMapper mapper;

    public ConfusionMatrixBuilder(boolean normalize, CoordinateMapper mapper) {
        this.normalize = normalize;
        this.mapper = mapper;
    }

    public double[][] buildMatrix(CellGrid cellGrid, Iterable<double[]> coordinatePairs) {
        int rowNum = cellGrid.getRows();
        int colNum = cellGrid.getCols();
        FieldTextPool lookup = new FieldTextPool(cellGrid);
        int total = 0;
        double[][] matrix = new double[rowNum][colNum];
        for (double[] pair : coordinatePairs) {
            GridPoint point = Binning.locate(pair, cellGrid, mapper);
            CellIndex cell = lookup.locate(point);
            int row = cell.getRow();
            int col = cell.getColumn();
            matrix[row][col]++;
            total++;
        }
        // 需要时按样本总数归一化
        if (normalize) {
            for (int rowIndex = 0; rowIndex < rowNum; rowIndex++) {
                for (int colIndex = 0; colIndex < colNum; colIndex++) {
                    // Dividing by total makes the cells sum to 1. With no pairs, total is 0 and
                    // every cell becomes 0/0, which is NaN.
                    matrix[rowIndex][colIndex] /= (double) total;
                }
            }
        }
        return matrix;
    }
}
