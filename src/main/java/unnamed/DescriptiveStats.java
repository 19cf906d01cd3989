/*
 * Computes a third-moment shape statistic, either from values streamed into a StatsAggregator or
 * in one call over an array range. An instance built with the no-argument constructor owns its
 * aggregator and accepts values. One that wraps a given aggregator only reads it, since setValue
 * and reset do nothing while active is false.
 */
package unnamed;

import java.io.Serializable;

public class DescriptiveStats extends AbstractRealValue implements Serializable {
	public boolean active;
	public StatsAggregator statistics = null;
	private static final long serialVersionUID = 7101857578996691352L;

	@Override
	public void setValue(double v) {
		if (!active) {
			return;
		}
		statistics.addValue(v);
	}

	@Override
	public double getValue() {
		// Fewer than three values give NaN, since the formula divides by (n - 1)(n - 2).
		if (statistics.count < 3L) {
			return Double.NaN;
		}
		double variance = statistics.sumSq / (statistics.count - 1L);
		// A near-zero variance returns 0 instead of dividing by variance to the power 1.5.
		if (variance < 1.0E-019D) {
			return 0.0D;
		}

		double n0 = statistics.getN();
		return n0 * statistics.sumCube / ((n0 - 1.0D) * (n0 - 2.0D) * MathUtil2.sqrt(variance) * variance);
	}

	public long getN() {
		return statistics.getN();
	}

	@Override
	public void reset() {
		if (active) {
			statistics.clear();
		}
	}

	public StatisticFunction asCopy() {
		return copy();
	}

	/**
	 * Both arguments are validated first. The destination then gets the source's data, its own
	 * StatsAggregator built from a copy of the source's, and the active flag.
	 */
	public static void copyInto(DescriptiveStats source, DescriptiveStats destination) throws NullMatrixException {
		MatrixValidator.validate(source);
		MatrixValidator.validate(destination);

		destination.setData(source.getData());
		destination.statistics = new StatsAggregator(source.statistics
				.copy());
		destination.active = source.active;
	}

	@Override
	public double evaluateRange(double[] values, int begin, int length) throws ProcessException {
		double var = Double.NaN;

		if ((isValidRange(values, begin, length)) && (length > 2)) {
			MeanStat mean = new MeanStat();
			double m = mean.evaluateRange(values, begin, length);

			double accum = 0.0D;

			double accum2 = 0.0D;
			for (int i = begin; i < begin + length; i++) {
				double dev = values[i] - m;

				accum += dev * dev;
				accum2 += dev;
			}
			// accum2 is ideally zero and removes rounding left in the mean. For {0, 0, 3}: mean 1,
			// deviations -1, -1, 2, variance 3, cubed sum 6, and 1.5 * 6 / 5.196 gives about
			// 1.732.
			double realVar = (accum - accum2 * accum2 / length) / (length - 1);

			double accum3 = 0.0D;
			for (int i = begin; i < begin + length; i++) {
				double dev = values[i] - m;

				accum3 += dev * dev * dev;
			}

			accum3 /= realVar * MathUtil2.sqrt(realVar);

			double n0 = length;
			var = n0 / ((n0 - 1.0D) * (n0 - 2.0D)) * accum3;
		}

		return var;
	}

	public DescriptiveStats copy() {
		DescriptiveStats result = new DescriptiveStats();

		copyInto(this, result);

		return result;
	}

	public DescriptiveStats(StatsAggregator statsAggregator) {
		active = false;
		statistics = statsAggregator;
	}

	@Override
	public ArrayStatistic toFunction() {
		return copy();
	}

	public DescriptiveStats() {
		active = true;
		statistics = new StatsAggregator();
	}

	public DescriptiveStats(DescriptiveStats source) throws NullMatrixException {
		copyInto(source, this);
	}
}
