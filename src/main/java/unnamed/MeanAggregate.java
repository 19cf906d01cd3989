package unnamed;

/**
 * Aggregates all votes with Statistics.meanAbsDeviation.
 *
 */
public final class MeanAggregate extends VoteAggregate {

	@Override
	public double aggregate(double[] votes) {
		return Statistics.meanAbsDeviation(votes);
	}
}
