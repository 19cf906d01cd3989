package unnamed;

/**
 * Applies Maths.ofDouble to the argument.
 *
 *
 */
public final class ScalingFunction extends Function3 {

    @Override
    public double apply(double d) {
        return Maths.ofDouble(d);
    }
}
