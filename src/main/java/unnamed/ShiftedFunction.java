/*
 * Real function that adds a fixed offset to MathUtil.apply. Its derivative is MathUtil's
 * derivative unchanged, because a constant shift does not change the slope.
 */
package unnamed;

public class ShiftedFunction implements RealFunction {
    private final double offset;

    public ShiftedFunction( double offset) {
        this.offset = offset;
    }

    public double evaluate( double input) {
        return offset + MathUtil.apply(input);
    }

    public double derivative( double input) {
        return MathUtil.derivative(input);
    }

}
