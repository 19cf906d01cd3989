package unnamed;

/**
 * Pairs a value with its distance from a target value.
 */
public class ScoredValue {
	public final NumericValue value;
	public final double distance;

	public String toString() {
		return value.toString();
	}
	
	private ScoredValue(NumericValue value, double targetQuality) {
		this.value = value;
		this.distance = Math.abs ( value.doubleValue() - targetQuality );
	}
	
	public final static ScoredValue create ( NumericValue value, double targetQuality ) {
		return new ScoredValue ( value, targetQuality );
	}
}
