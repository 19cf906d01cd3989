/*
 * Dispatches a formula call on its argument count: two arguments go to select, three go to
 * selectIfElse, and subclasses supply both.
 */
package unnamed;

/**
 * A formula function of two or three arguments.
 */
public abstract class OperatorBase implements CoordinateSelector {

    public final Pixel select(Pixel[] args, int row, int column) {
        switch (args.length) {
            case 2:
                return select(row, column, args[0], args[1]);
            case 3:
                return selectIfElse(row, column, args[0], args[1], args[2]);
        }
        // Any other count, zero, one or more than three, yields the INVALID error value.
        return ErrorValue.INVALID;
    }

    public abstract Pixel select(int row, int column, Pixel arg0, Pixel arg1);

    public abstract Pixel selectIfElse(int row, int column, Pixel arg0, Pixel arg1, Pixel arg2);
}
