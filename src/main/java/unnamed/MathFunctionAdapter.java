/*
 * Adapts MathUtil.computeValue to the UnivariateFunction interface by passing each value straight
 * through.
 */
package unnamed;

public class MathFunctionAdapter implements UnivariateFunction {
    public double evaluate(double value) {
        return MathUtil.computeValue(value);
    }
}
