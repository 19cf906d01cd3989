/*
 * Computes a variance in two ways: incrementally from a MomentAccumulator's sample count and sum
 * of squared deviations, or directly over an array range with a two-pass sum about the mean. The
 * negative flag picks division by n - 1 or by n on both paths. When the accumulator is handed in,
 * setValue and reset leave it alone, so its owner alone feeds and clears it.
 */
package unnamed;

import java.io.Serializable;

/**
 * The variance of a set of values: with the bias correction (divided by n - 1) unless turned off.
 */
public class SquaredStatistic extends AbstractRealValue implements Serializable {
    private static final long serialVersionUID = -9111962718267217978L;

    public MomentAccumulator moments;
    /** False when the moments are handed in and kept up by their owner. */
    public boolean accumulating = true;
    /** Whether the bias correction is used. */
    public boolean negative = true;

    public SquaredStatistic() {
        moments = new MomentAccumulator();
    }

    public SquaredStatistic(MomentAccumulator moments) {
        this.accumulating = false;
        this.moments = moments;
    }

    public SquaredStatistic(boolean negative) {
        moments = new MomentAccumulator();
        this.negative = negative;
    }

    public SquaredStatistic(boolean negative, MomentAccumulator moments) {
        this.accumulating = false;
        this.moments = moments;
        this.negative = negative;
    }

    @Override
    public void setValue(double value) {
        if (accumulating) {
            moments.setValue(value);
        }
    }

    @Override
    public double getValue() {
        // Fewer than two samples give no spread: none gives NaN and one gives 0. Example: four
        // samples with sumSquares 12 give 12 / 3 = 4 with the correction and 12 / 4 = 3 without.
        if (moments.sampleCount == 0) {
            return Double.NaN;
        } else if (moments.sampleCount == 1) {
            return 0.0;
        }
        return negative ? moments.sumSquares / (moments.sampleCount - 1.0) : moments.sumSquares / moments.sampleCount;
    }

    @Override
    public long getN() {
        return moments.count();
    }

    @Override
    public void reset() {
        if (accumulating) {
            moments.reset();
        }
    }

    public boolean isFinite() {
        return negative;
    }

    public void setNegative(boolean negative) {
        this.negative = negative;
    }

    @Override
    public double evaluateRange(double[] values, int begin, int length) throws LocalizedArgumentException {
        double var = Double.NaN;
        if (isValidRange(values, begin, length)) {
            if (length == 1) {
                var = 0.0;
            } else if (length > 1) {
                // The first pass finds the mean of the same range, and the second pass below
                // measures deviations from it.
                double m = new MeanStat().evaluateRange(values, begin, length);
                var = evaluateWithStep(values, m, begin, length);
            }
        }
        return var;
    }

    public double evaluate(double[] values, double mean) throws LocalizedArgumentException {
        return evaluateWithStep(values, mean, 0, values.length);
    }

    /** The variance of the range about the mean given. */
    public double evaluateWithStep(double[] values, double mean, int begin, int length)
            throws LocalizedArgumentException {
        double var = Double.NaN;
        if (isValidRange(values, begin, length)) {
            if (length == 1) {
                var = 0.0;
            } else if (length > 1) {
                double accum = 0.0;
                double accum2 = 0.0;
                // The summed deviations would be zero with an exact mean, so subtracting their
                // square over len cancels the rounding left in the mean. Example: {2, 4, 6} about
                // 4 gives accum 8 and accum2 0, so 8 / 2 = 4 with the correction.
                for (int i = begin; i < begin + length; i++) {
                    double dev = values[i] - mean;
                    accum += dev * dev;
                    accum2 += dev;
                }
                double len = length;
                var = (accum - (accum2 * accum2 / len)) / (negative ? len - 1.0 : len);
            }
        }
        return var;
    }

    @Override
    public SquaredStatistic copy() {
        SquaredStatistic result = new SquaredStatistic();
        result.setData(getData());
        // Replaces the accumulator built by the no-argument constructor with the result of
        // moments.copy(), then carries over both flags.
        result.moments = moments.copy();
        result.accumulating = accumulating;
        result.negative = negative;
        return result;
    }

    @Override
    public SquaredStatistic toFunction() {
        return copy();
    }
}
