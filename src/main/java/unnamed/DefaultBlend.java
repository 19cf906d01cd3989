package unnamed;

/**
 * Straight-line blending: the value at fraction t of the way from start to end.
 */
public class DefaultBlend implements TriFunction {

    public float apply(float start, float end, float t) {
        // Example: start 10, end 20, t 0.25 gives 12.5; a t outside 0..1 extrapolates.
        return start + (end - start) * t;
    }
}
