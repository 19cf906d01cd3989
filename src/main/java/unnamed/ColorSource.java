package unnamed;

/**
 * A formula function that takes no arguments: its value depends on the evaluated cell alone.
 */
public abstract class ColorSource implements CoordinateSelector {

    public final Pixel select(Pixel[] args, int row, int column) {
        // Any argument at all gives the INVALID error value rather than an exception.
        if (args.length != 0) {
            return ErrorValue.INVALID;
        }
        return getColor(row, column);
    }

    public abstract Pixel getColor(int row, int column);
}
