/*
 * Binary operator returning the first value raised to the power of the second through Math.pow;
 * for example, 2 and 3 give 8.0.
 */
package unnamed;

public final class PowerOperator extends BinaryOperator {

    @Override
    public double apply(double value1, double value2) {
        return Math.pow(value1, value2);
    }

}
