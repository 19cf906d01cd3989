/*
 * Computes the mean of a whole array, or of a sub-range given by start index and length, in two
 * passes; copy creates a new instance given this one's data through setData.
 */
package unnamed;

/**
 * The arithmetic mean of a range of values, with a second pass correcting the rounding of the first.
 */
public class MeanStat extends AbstractValue {

    @Override
    public double evaluate(double[] values) throws LocalizedArgumentException {
        // A null array is rejected with an exception, while evaluateRange leaves range checking to
        // isValidRange and returns NaN when it fails.
        if (values == null) {
            throw new NullMatrixException(ErrorMessages.NULL_ARGUMENT);
        }
        return evaluateRange(values, 0, values.length);
    }

    @Override
    public double evaluateRange(double[] values, int begin, int length) throws LocalizedArgumentException {
        if (!isValidRange(values, begin, length)) {
            return Double.NaN;
        }
        double sampleSize = length;
        double sum = 0.0;
        for (int i = begin; i < begin + length; i++) {
            sum += values[i];
        }
        double xbar = sum / sampleSize;
        double correction = 0.0;
        // Sums the deviations from the first estimate, zero in exact arithmetic; their average
        // corrects the rounding of sum / length. For 1, 2, 3 the correction is 0 and the mean is
        // 2.
        for (int i = begin; i < begin + length; i++) {
            correction += values[i] - xbar;
        }
        return xbar + correction / sampleSize;
    }

    @Override
    public MeanStat copy() {
        MeanStat result = new MeanStat();
        result.setData(getData());
        return result;
    }
}
