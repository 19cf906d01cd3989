/*
 * Binary function returning x squared plus y squared; for example, 3 and 4 give 25.
 */
package unnamed;

public final class SumOfSquares implements BinaryFunction {

    public double apply(double x, double y) {
        return x * x + y * y; // x^2 + y^2
    }

}
