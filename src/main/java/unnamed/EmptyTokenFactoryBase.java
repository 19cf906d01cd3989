package unnamed;

/**
 * A formula function of no arguments: its value depends only on the cell it is evaluated in.
 */
public abstract class EmptyTokenFactoryBase implements IndexFactory {

    public abstract Pixel createToken(int row, int column);

    public final Pixel evaluate(Pixel[] args, int row, int column) {
        // Extra arguments give an error value, not an exception, so the formula still evaluates.
        if (args.length != 0) {
            return ErrorValue.ARGUMENT_ERROR;
        }
        return createToken(row, column);
    }

    public final Pixel evaluate(int row, int column, Pixel arg) {
        // A single argument is always an argument error.
        return ErrorValue.ARGUMENT_ERROR;
    }
}
