package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks marked horizontal ranges per grid cell.
 * Cells are created lazily on first mark.
 */
public final class PixelGrid {

    /**
     * Maps each grid cell (x,y) to a RunSet representing
     * which horizontal pixel ranges are occupied.
     */
    private final Map<CellKey, RunSet> cells =
            new HashMap<>();

    /**
     * Marks all pixels within the horizontal range
     * [xStart, xEnd] at grid position (gridX, gridY).
     */
    public void mark(int gridX, int gridY, int xStart, int xEnd) {

        RunSet runs = getOrCreateCell(gridX, gridY);

        runs.addRun(xStart, xEnd);
    }

    /**
     * Returns the RunSet associated with the given grid cell.
     * If the cell does not yet exist, it is created.
     */
    private RunSet getOrCreateCell(int gridX, int gridY) {

        CellKey key =
                new CellKey(gridX, gridY);

        RunSet runs = cells.get(key);

        if (runs == null) {
            runs = new RunSet();
            cells.put(key, runs);
        }

        return runs;
    }

    /**
     * Determines whether the range [xStart, xEnd] is marked
     * for the given cell.
     *
     * @param key    coordinate pair for the target cell.
     * @param xStart starting horizontal pixel position.
     * @param xEnd   ending horizontal pixel position.
     * @return false if the cell has no marks, otherwise the cell's answer.
     */
    public boolean isMarked(CellKey key, int xStart, int xEnd) {

        RunSet runs = cells.get(key);

        if (runs == null) {
            return false;
        }

        return runs.contains(xStart, xEnd);
    }

    /**
     * Returns true if no grid cells have been marked.
     */
    public boolean isEmpty() {
        return cells.isEmpty();
    }
}
