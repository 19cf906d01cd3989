/*
 * Returns a / b in double arithmetic, so a zero divisor yields an infinity or NaN instead of
 * throwing.
 */
package unnamed;

public class Divider implements BivariateFunction {

    public double apply(double a, double b) {
        return a / b;
    }

}
