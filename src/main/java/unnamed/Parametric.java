package unnamed;

/**
 * A formula function of three arguments, also called with its arguments as an array.
 */
public interface Parametric extends CoordinateSelector {

    Pixel evaluate(Pixel[] args, int row, int column);

    Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1, Pixel arg2);

    /** The same call as {@link #evaluate(Pixel[], int, int)}. */
    default Pixel select(Pixel[] values, int row, int column) {
        // select forwards here, so implementing the array form also gives select.
        return evaluate(values, row, column);
    }
}
