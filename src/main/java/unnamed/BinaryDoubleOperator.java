package unnamed;

/**
 * Represents an operation upon two {@code double}-valued operands and producing
 * a {@code double}-valued result. 
 * 
 */
public class BinaryDoubleOperator implements BivariateFunction {

	public double apply(double a, double b) {
		return MathUtil.combine(a, b);
	}
    
}
