/*
 * Operator whose result is the IEEE double product of its operands.
 */
package unnamed;

/**
 * Multiplies the two operands.
 */
public final class MultiplyOperator extends BinaryOperator {
    @Override
    public double apply(double left, double right) {
        return left * right;
    }
}
