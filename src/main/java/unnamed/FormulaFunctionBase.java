/*
 * Passes a formula call on, by the number of arguments, to one of two abstract evaluations that
 * subclasses supply.
 */
package unnamed;

/**
 * A formula function of two or three arguments.
 */
public abstract class FormulaFunctionBase implements CoordinateSelector {

    /**
     * Any count other than two or three returns ErrorValue.INVALID instead of throwing.
     */
    public final Pixel select(Pixel[] args, int row, int column) {
        switch (args.length) {
            case 2:
                return evaluate(row, column, args[0], args[1]);
            case 3:
                return evaluate(row, column, args[0], args[1], args[2]);
        }
        return ErrorValue.INVALID;
    }

    public abstract Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1);

    public abstract Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1, Pixel arg2);
}
