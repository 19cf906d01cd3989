package unnamed;

/**
 * The row and column of a bin (a cell of a {@link CellGrid}).
 */
public record BinIndex(int row, int column) {
}
