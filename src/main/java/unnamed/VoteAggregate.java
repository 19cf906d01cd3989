package unnamed;

/**
 * Reduces all votes to one value.
 */
public abstract class VoteAggregate {

	public abstract double aggregate(double[] votes);
}
