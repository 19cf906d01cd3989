package unnamed;

import java.util.Random;

/**
 * Float helpers of the geometry classes: clamping, min/max, floor, abs and random numbers.
 */
public final class FloatUtils {

    /** The square root of 3, the height of an equilateral triangle over half its side. */
    public static final float HEIGHT_RATIO = (float) Math.sqrt(3);

    /**
     * One shared generator serves every caller of random() and randomInt().
     */
    public static final Random RANDOM = new Random();

    private FloatUtils() {
    }

    public static float abs(float x) {
        return x < 0 ? -x : x;
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }

    public static float max(float a, float b) {
        return a > b ? a : b;
    }

    /** Lower of two values (short form used by the range classes). */
    public static float I(float a, float b) {
        return min(a, b);
    }

    /** Higher of two values (short form used by the range classes). */
    public static float F(float a, float b) {
        return max(a, b);
    }

    /** a clipped to [min, max] (short form used by the range classes). */
    public static float F(float a, float min, float max) {
        return clamp(a, min, max);
    }

    public static float clamp(float a, float min, float max) {
        return a < min ? min : (a > max ? max : a);
    }

    /** a clipped to [0, 1]. */
    public static float clamp(float a) {
        return clamp(a, 0, 1);
    }

    /**
     * A cast truncates toward zero, so a negative non-integer needs one step down: -2.5 casts to
     * -2 and floors to -3, while -3.0 stays -3.
     */
    public static int floor(float x) {
        int y = (int) x;
        if (x < 0 && x != y) {
            y--;
        }
        return y;
    }

    /** A random number in [-1, 1). */
    public static float random() {
        // nextFloat is in [0, 1), and doubling then shifting gives [-1, 1): 0.75 becomes 0.5.
        return RANDOM.nextFloat() * 2 - 1;
    }

    /** A random number in [-1, 1) from the given generator. */
    public static float randomFrom(Random rand) {
        return rand.nextFloat() * 2 - 1;
    }

    /** A random number in [0, max). */
    public static int randomInt(int max) {
        return (int) (RANDOM.nextFloat() * max);
    }

    /** A random number in [min, max) from the given generator. */
    public static float l(Random rand, float min, float max) {
        // With min 2, max 5 and nextFloat 0.5, the result is 3.5.
        return rand.nextFloat() * (max - min) + min;
    }

    /** The sine of the angle (radians). */
    public static float sinOf(float theta) {
        return (float) Math.sin(theta);
    }

    /** The cosine of the angle (radians). */
    public static float cosOf(float theta) {
        return (float) Math.cos(theta);
    }
}
