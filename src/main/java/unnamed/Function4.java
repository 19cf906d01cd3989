/*
 * Passes a formula call on, by the number of arguments, to one of two abstract evaluations that
 * subclasses supply.
 */
package unnamed;

/**
 * A formula function of one or two arguments.
 */
public abstract class Function4 implements CoordinateSelector {

    /**
     * Any count other than one or two, including none, returns ErrorValue.INVALID instead of
     * throwing.
     */
    public final Pixel select(Pixel[] args, int row, int column) {
        switch (args.length) {
            case 1:
                return evaluateWithDefault(row, column, args[0]);
            case 2:
                return evaluateBounded(row, column, args[0], args[1]);
        }
        return ErrorValue.INVALID;
    }

    public abstract Pixel evaluateWithDefault(int row, int column, Pixel arg0);

    public abstract Pixel evaluateBounded(int row, int column, Pixel arg0, Pixel arg1);
}
