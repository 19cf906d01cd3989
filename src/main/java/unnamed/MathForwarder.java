/*
 * Hands all five arguments unchanged to the static Kernel.compute and returns its result.
 */
package unnamed;

public final class MathForwarder extends BoundedFunction
{
    @Override
    public double compute(final double x0, final double y0, final double x1, final double y1, final boolean b) {
        return Kernel.compute(x0, y0, x1, y1, b);
    }
}
