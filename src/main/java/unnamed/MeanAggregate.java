package unnamed;

/**
 * Aggregates all votes with Statistics.meanAbsDeviation.
 *
 */
public final class MeanAggregate extends Codecs {

	@Override
	public double aggregate(double[] votes) {
		return Statistics.meanAbsDeviation(votes);
	}
}
