package unnamed;

/**
 * Applies Maths.ofDouble to the argument.
 *
 *
 */
public final class ScalingFunction extends Function3 {

    @Override
    public double evaluate(double d) {
        return Maths.ofDouble(d);
    }
}
