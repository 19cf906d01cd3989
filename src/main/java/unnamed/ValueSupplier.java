package unnamed;

/**
 * Supplies a double value.
 */
public interface ValueSupplier {
	abstract double evaluate();
}
