/*
 * A Function3 whose evaluate passes x straight to MathFunctions.compute.
 */
package unnamed;

public final class FunctionWrapper2 extends Function3 {
    @Override
    public double evaluate(final double x) {
        return MathFunctions.compute(x);
    }
}
