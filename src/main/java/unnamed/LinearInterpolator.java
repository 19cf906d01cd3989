package unnamed;

/**
 * Interpolates linearly: from a at fraction 0 to b at fraction 1.
 */
public class LinearInterpolator implements TriFunction {

    @Override
    public final float apply(float a, float b, float f) {
        // Not clamped: f = 2 with a = 0 and b = 1 gives 2.
        return a + (b - a) * f;
    }
}
