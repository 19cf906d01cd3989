/*
 * Checks that both the ease-out and ease-in quarter-ellipse curves run from the start value to the
 * end value, with ease-out above the straight line and ease-in below it at the midpoint.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// The time-slice fade (Transition) blends its stripes along these quarter-ellipse curves.
class EllipseEasingTest {

    @Test
    void easeOutRisesFastAndEaseInSlowBetweenTheSameEnds() {
        EllipseEasing out = new EllipseEasing();
        EllipseEasing in = new EllipseEasing(true);
        for (EllipseEasing easing : new EllipseEasing[] {out, in}) {
            assertEquals(10f, easing.apply(10f, 20f, 0f), 1e-5f);
            assertEquals(20f, easing.apply(10f, 20f, 1f), 1e-5f);
        }
        float linear = 15f;
        assertTrue(out.apply(10f, 20f, 0.5f) > linear);
        assertTrue(in.apply(10f, 20f, 0.5f) < linear);
        // At t = 0.5, √(1 − (1 − t)²) = √0.75 ≈ 0.866, so ease-out gives about 18.66 between 10
        // and 20.
        assertEquals(10f + 10f * (float) Math.sqrt(0.75), out.apply(10f, 20f, 0.5f), 1e-4f);
    }
}
