package unnamed;

/**
 * Builds a matrix with one entry for each cell of a grid from the data items that fall in it.
 */
public interface GridMatrixBuilder {

    /**
     * Each item is a double array, the same form as a GridPoint's point.
     */
    double[][] buildMatrix(CellGrid cellGrid, Iterable<double[]> items);
}
