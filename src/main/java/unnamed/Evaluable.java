package unnamed;

/**
 * A formula function of two arguments: evaluates them for the cell at the given row and column.
 */
public interface Evaluable extends CoordinateSelector {

    /**
     * The result is a Pixel, so an ErrorValue can serve as the result.
     */
    Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1);
}
