package unnamed;

/**
 * A source which evaluates on the arguments arg[0], arg[1] and so on
 */
public abstract class ArgumentDispatcher implements Parametric, Callable2 {

    /**
     * Evaluates this source and returns the result.
     *
     * @param args list of sources this source depends on
     * @param col the current cell column
     * @param row the current cell row
     * @return the result of evaluating this source
     */
    @Override
    public final Pixel evaluate(Pixel[] args, int col, int row) {
        switch (args.length) {
            case 3:
                return evaluate(col, row,
                        args[0], args[1], args[2]);
            case 4:
                return evaluateWith(col, row,
                        args[0], args[1], args[2], args[3]);
            default:
                return ErrorValue.INVALID;
        }
    }
}
