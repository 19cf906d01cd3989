/*
 * Stores a basis matrix, a second key, and a primary key formed by subtracting a context key from
 * a first key, and exposes them through getters.
 */
package unnamed;

public class ChainedFunction2 extends AbstractSolver2 {
	private final QueryKey primary;

	private final MatrixType basis;

	private final QueryKey secondary;

	public QueryKey getPrimary() {
		return primary;
	}

	public QueryKey getSecondary() {
		return this.secondary;
	}

	private ChainedFunction2(QueryKey context, MatrixType basis, QueryKey recurL, QueryKey recurR) {
		super(recurL.getDimension());

		this.basis = basis;
		this.secondary = recurR;
		this.primary = recurL.subtract(context);
	}

	public MatrixType getBasis() {
		return basis;
	}

	/**
	 * The plan argument is not used.
	 */
	public ChainedFunction2(QueryKey context, MatrixType basis, QueryKey localKey, QueryKey add,
			ContextBoundPlan plan) {
		this(context, basis, localKey, add);
	}

	/**
	 * Returns primary's value, which is recurL minus context, not recurL itself.
	 */
	public double[] getValues() {
		return primary.getValue();
	}

	/**
	 * Returns the stored basis itself, the same object getBasis gives.
	 */
	public MatrixType buildMatrix() {
		return basis;
	}
}
