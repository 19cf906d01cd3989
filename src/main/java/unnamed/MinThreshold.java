package unnamed;

/**
 * A NamedOperation that returns true if a double value is at least as big as a
 * predetermined value.
 */
public final class MinThreshold extends NamedOperation {

	public MinThreshold(final double threshold) {
		this.threshold = threshold;
	}

	@Override
	public boolean matches(final double compound) {
		return (compound >= threshold);
	}

	public final double threshold;
}
