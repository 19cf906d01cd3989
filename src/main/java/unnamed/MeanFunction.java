package unnamed;

/**
 * The mean of the numbers of the arguments; no number at all gives the division error.
 */
public final class MeanFunction extends StrategyBase {

    protected double evaluate(double[] values) throws EvalException2 {
        // An empty list gives the division error value, not NaN from 0/0.
        if (values.length < 1) {
            throw new EvalException2(ErrorValue.DIV_ZERO);
        }
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum / values.length;
    }
}
