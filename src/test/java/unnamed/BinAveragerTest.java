package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class BinAveragerTest {

    private final CellGrid grid = new CellGrid(new GridPoint[][] {
        { new GridPoint(new double[] { 0 }), new GridPoint(new double[] { 10 }), new GridPoint(new double[] { 100 }) } });

    private final List<double[]> items = Arrays.asList(new double[] { 1 }, new double[] { 2 }, new double[] { 9 });

    @Test
    void averagesDistanceToNearestCellAndLeavesEmptyCellsAtZero() {
        double[][] avg = new BinAverager((a, b) -> Math.abs(a[0] - b[0])).computeAverages(grid, items);
        assertArrayEquals(new double[] { 1.5, 1.0, 0.0 }, avg[0], 1e-12);
    }

    @Test
    void confusionMatrixCountsHitsAndNormalises() {
        CoordinateMapper d = (a, b) -> Math.abs(a[0] - b[0]);
        assertArrayEquals(new double[] { 2, 1, 0 }, new ConfusionMatrixBuilder(false, d).buildMatrix(grid, items)[0], 1e-12);
        assertArrayEquals(new double[] { 2 / 3.0, 1 / 3.0, 0 }, new ConfusionMatrixBuilder(true, d).buildMatrix(grid, items)[0], 1e-12);
    }
}
