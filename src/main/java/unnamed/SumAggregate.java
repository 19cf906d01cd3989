package unnamed;

/**
 * Aggregates all votes with Statistics.median.
 *
 */
public final class SumAggregate extends Codecs {

	@Override
	public double aggregate(double[] votes) {
		return Statistics.median(votes);
	}
}
