/*
 * Returns value1 squared minus value2 squared; for example, apply(3, 2) gives 9 - 4 = 5.
 */
package unnamed;

public final class DiffOfSquares implements BinaryFunction {
	public double apply(double value1, double value2) {
		return value1 * value1 - value2 * value2;
	}
}
