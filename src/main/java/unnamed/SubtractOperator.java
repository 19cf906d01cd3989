package unnamed;

/**
 * Subtracts the second operand from the first.
 */
public final class SubtractOperator extends BinaryOperator {
    @Override
    public double apply(double left, double right) {
        return left - right;
    }
}
