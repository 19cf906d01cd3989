/* FieldTextPool: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   An instance finds the row and column of each cell of a grid. */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class FieldTextPool {

    /**
     * Keys are matched by identity, so an equal but distinct cell is not found.
     */
    private final Map<GridPoint, CellIndex> indices = new IdentityHashMap<GridPoint, CellIndex>();

    public FieldTextPool(CellGrid grid) {
        for (int i = 0; i < grid.getRows(); i++) {
            for (int j = 0; j < grid.getCols(); j++) {
                // A cell placed twice in the grid keeps its last position.
                indices.put(grid.getCell(i, j), new CellIndex(i, j));
            }
        }
    }

    /** The row and column of the cell; null if it is not a cell of the grid. */
    public CellIndex locate(GridPoint cell) {
        return indices.get(cell);
    }

    /** The row and column of the cell; null if it is not a cell of the grid. */
    public BinIndex find(GridPoint cell) {
        final CellIndex index = indices.get(cell);
        // A new BinIndex on each call, holding the same row and column locate gives.
        return index == null ? null : new BinIndex(index.getRow(), index.getColumn());
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String lookup(String text) {
        return text;
    }
}
