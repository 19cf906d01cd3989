package unnamed;

/**
 * A statistic that is updated one value at a time without storing the values.
 */
public interface ArrayStatistic extends StatisticFunction {

    void setValue(double value);

    void setAll(double[] values) throws LocalizedArgumentException;

    /**
     * Like setAll, but over data[begin] through data[begin + length - 1] only.
     */
    void setRange(double[] values, int begin, int length) throws LocalizedArgumentException;

    double getValue();

    long getN();

    void reset();

    ArrayStatistic toFunction();
}
