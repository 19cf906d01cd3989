/*
 * Checks the argument count, then hands the three arguments and the cell position to a subclass's
 * evaluate.
 */
package unnamed;

/**
 * A formula function of exactly three arguments.
 */
public abstract class TernaryFunction implements CoordinateSelector {

    public final Pixel select(Pixel[] args, int row, int column) {
        // Any other count gives ErrorValue.INVALID without calling evaluate.
        if (args.length != 3) {
            return ErrorValue.INVALID;
        }
        return evaluate(row, column, args[0], args[1], args[2]);
    }

    public abstract Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1, Pixel arg2);
}
