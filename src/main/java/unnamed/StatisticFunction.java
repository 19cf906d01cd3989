package unnamed;

/**
 * A statistic computed over an array of values (or a range of it).
 */
public interface StatisticFunction {

    double evaluate(double[] values) throws LocalizedArgumentException;

    /**
     * The statistic of the length values starting at index begin.
     */
    double evaluateRange(double[] values, int begin, int length) throws LocalizedArgumentException;

    StatisticFunction copy();
}
