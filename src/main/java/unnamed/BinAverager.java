/*
 * Averages a per-item weight over the cells of a rows-by-cols grid taken from the model. Each item
 * is located with Binning.locate and the binner, turned into a row and column through a
 * FieldTextPool built on the same model, counted in that cell, and its binner weight added to the
 * cell's sum. A second pass turns each sum into a mean by dividing by its count.
 */
package unnamed;

public class BinAverager
implements Averager {
    private final Binner binner;

    @Override
    public double[][] computeAverages(CellGrid model, Iterable<double[]> items) {
        int rows = model.getRows();
        int cols = model.getCols();
        FieldTextPool indexFactory = new FieldTextPool(model);
        int[][] counts = new int[rows][cols];
        double[][] sums = new double[rows][cols];
        for (double[] item : items) {
            GridPoint location = Binning.locate(item, model, this.binner);
            BinIndex index = indexFactory.find(location);
            int i = index.row();
            int j = index.column();
            ++counts[i][j];
            sums[i][j] = sums[i][j] + this.binner.weight(item, location.getPoint());
        }
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < cols; ++j) {
                int count = counts[i][j];
                // Cells that received no items keep a sum of 0.0 instead of dividing 0 by 0, which
                // would give NaN.
                if (count == 0) continue;
                sums[i][j] = sums[i][j] / (double)count;
            }
        }
        return sums;
    }

    public BinAverager(Binner binner) {
        this.binner = binner;
    }
}
