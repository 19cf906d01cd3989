package unnamed;

/**
 * A formula function of one argument, also called with its arguments as an array.
 */
public interface IndexFactory extends CoordinateSelector {

    Pixel evaluate(Pixel[] args, int row, int column);

    Pixel evaluate(int row, int column, Pixel arg);

    /** The same call as {@link #evaluate(Pixel[], int, int)}. */
    default Pixel select(Pixel[] values, int row, int column) {
        // select is just the array form of evaluate, so overriding evaluate changes both.
        return evaluate(values, row, column);
    }
}
