package unnamed;

/**
 * Computes a value for each cell of a grid from the data items that fall in it.
 */
public interface Averager {

    /**
     * Returns one value for each cell of the grid.
     */
    double[][] computeAverages(CellGrid model, Iterable<double[]> items);
}
