package unnamed;

import java.io.Serializable;

public class MomentStatistic extends AbstractRealValue implements Serializable {
	private static final long serialVersionUID = 2784465764798260919L;

	public boolean accumulating;
	public Moments moments;

	@Override
	public void reset() {
		if (this.accumulating)
			this.moments.reset();
	}

	public long getN() {
		return this.moments.count();
	}

	/**
	 * Copy constructor. To copy a statistic, use {@link #copy()}.
	 * 
	 * @param statistic
	 *                the statistic to copy
	 */
	public MomentStatistic(final MomentStatistic statistic)
			throws NullMatrixException {
		super();
		MomentStatistic.copyInto(statistic, this);
	}

	@Override
	public StatisticFunction copy() {
		return toFunction();
	}

	/**
	 * Default constructor; use the basic
	 * {@link Moments#Moments() moments summary}.
	 */
	public MomentStatistic() {
		this.accumulating = true;
		this.moments = new Moments();
	}

	@Override
	public double evaluateRange(final double[] values, final int begin,
			final int length) throws UndefinedValueException {
		if (!this.isValidRange(values, begin, length) || length <= 3)
			return Double.NaN;
		final MomentSummary secondMomentStatistic = new MomentSummary();
		secondMomentStatistic.setRange(values, begin, length);
		final double mean = secondMomentStatistic.moments.mean;
		final double sd = MathUtil.sqrt(secondMomentStatistic.getValue());
		double skewness = 0.0;
		for (int i = begin; i < begin + length; i++)
			skewness += MathUtil.pow((values[i] - mean), 4.0);
		skewness /= MathUtil.pow(sd, 4.0);

		final double n = length;
		final double a = n * (n + 1) / ((n - 1) * (n - 2) * (n - 3));
		final double b = 3 * MathUtil.pow(n - 1, 2) / ((n - 2) * (n - 3));
		return a * skewness - b;
	}

	@Override
	public void setValue(double value) {
		if (this.accumulating)
			this.moments.setValue(value);
	}

	@Override
	public MomentStatistic toFunction() {
		final MomentStatistic statistic = new MomentStatistic();
		MomentStatistic.copyInto(this, statistic);
		return statistic;
	}

	public MomentStatistic(Moments moments) {
		this.accumulating = false;
		this.moments = moments;
	}

	@Override
	public double getValue() {
		double skewness = Double.NaN;
		if (this.moments.count() <= 3)
			return skewness;
		final double variance = this.moments.sumSquares / (this.moments.sampleCount - 1);
		if (this.moments.sampleCount <= 3 || variance < 1e-19)
			skewness = 0.0;
		else {
			final double n = this.moments.sampleCount;
			skewness = (n * (n + 1) * this.moments.sumFourthPowers() - 3 * this.moments.sumSquares * this.moments.sumSquares
					* (n - 1))
					/ ((n - 1) * (n - 2) * (n - 3) * variance * variance);
		}
		return skewness;
	}

	/**
	 * Copies the statistic.
	 * 
	 * @param source
	 *                the statistic to copy
	 * @param target
	 *                the copy of the statistic
	 * @see #copy()
	 */
	public static void copyInto(final MomentStatistic source,
			final MomentStatistic target) throws NullMatrixException {
		MatrixValidator.validate(source);
		MatrixValidator.validate(target);
		target.setData(source.getData());
		target.moments = source.moments.copy();
		target.accumulating = source.accumulating;
	}
}
