/*
 * Yields each base draw shifted by the offset's value, read again on every evaluate call.
 */
package unnamed;

public final class OffsetDistribution implements ValueSupplier {

	public final ScalarValue offset;
	public final ValueSupplier base;

	public double evaluate() {
		return base.evaluate() + offset.getValue();
	}

	public OffsetDistribution(ValueSupplier param, ScalarValue value) {
		base = param;
		offset = value;
	}

}
