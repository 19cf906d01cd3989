package unnamed;

/**
 * A rectangular grid of cells (a self-organizing map), each cell holding a point in the data space.
 */
public class CellGrid {

    private final GridPoint[][] cells;

    public CellGrid(GridPoint[][] cells) {
        this.cells = cells;
    }

    public int getRows() {
        return cells.length;
    }

    public int getCols() {
        // The column count comes from the first row. An empty grid has zero columns.
        return cells.length == 0 ? 0 : cells[0].length;
    }

    public GridPoint getCell(int row, int col) {
        // Indexes are not checked beyond the array's own ArrayIndexOutOfBoundsException.
        return cells[row][col];
    }
}
