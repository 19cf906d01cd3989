package unnamed;

/**
 * A formula function of exactly one argument, taken as it is passed (a reference stays a reference).
 */
public abstract class ResolverBase implements CoordinateSelector {

    public abstract Pixel resolve(int row, int column, Pixel arg);

    public final Pixel select(Pixel[] args, int row, int column) {
        if (args.length != 1) {
            return ErrorValue.VALUE_INVALID;
        }
        return resolve(row, column, args[0]);
    }
}
