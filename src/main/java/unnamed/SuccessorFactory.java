package unnamed;

/**
 * A formula function that takes no arguments: evaluated from the row and column of its cell alone.
 */
public interface SuccessorFactory {

    /**
     * The cell's position is the only input.
     */
    Pixel successor(int row, int column);
}
