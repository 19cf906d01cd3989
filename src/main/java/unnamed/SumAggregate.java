package unnamed;

/**
 * Aggregates all votes with Statistics.median.
 *
 */
public final class SumAggregate extends VoteAggregate {

	@Override
	public double aggregate(double[] votes) {
		return Statistics.median(votes);
	}
}
