package unnamed;

/**
 * Finds the cell of a grid whose point is nearest to a data item.
 */
public final class Binning {

    private Binning() {
    }

    /** The cell nearest to the item by the measure; the first one found where several are as near. */
    public static GridPoint locate(double[] item, CellGrid grid, Binner binner) {
        GridPoint best = null;
        // Starts above every finite weight, so the first finite weight is kept.
        double min = Double.POSITIVE_INFINITY;
        for (int i = 0; i < grid.getRows(); i++) {
            for (int j = 0; j < grid.getCols(); j++) {
                final GridPoint cell = grid.getCell(i, j);
                final double d = binner.weight(item, cell.getPoint());
                // Strict less keeps the first of equal cells; an empty grid, or all weights
                // infinite or NaN, gives null.
                if (d < min) {
                    min = d;
                    best = cell;
                }
            }
        }
        return best;
    }
}
