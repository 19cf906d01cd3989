package unnamed;

/**
 * The elementary functions the math classes call.
 */
public class MathUtil {

    protected MathUtil() {
    }

    public static double sqrt(double x) {
        // Negative x gives NaN.
        return Math.sqrt(x);
    }

    /** Square root, under the name the least-squares factory calls. */
    public static double C(double x) {
        return Math.sqrt(x);
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static float abs(float x) {
        return Math.abs(x);
    }

    public static long abs(long x) {
        // Long.MIN_VALUE has no positive counterpart and comes back negative.
        return Math.abs(x);
    }

    public static int abs(int x) {
        // Integer.MIN_VALUE comes back unchanged and negative.
        return Math.abs(x);
    }

    /** The absolute value, under the name the quadrature calls. */
    public static double magnitude(double x) {
        return Math.abs(x);
    }

    public static double exp(double x) {
        return Math.exp(x);
    }

    /**
     * Keeps precision near 0, where exp(x) - 1 would cancel.
     */
    public static double expm1(double x) {
        return Math.expm1(x);
    }

    /** Exposure value, in stops, of a brightness against the middle one (0.5): none for 0.5 itself. */
    public static double convert(double x) {
        // log2(2x): 0.5 gives 0, 1 gives 1 and 0.25 gives -1; 0 gives negative infinity and
        // negatives give NaN.
        return Math.log(2 * x) / Math.log(2);
    }

    public static double log(double x) {
        return Math.log(x);
    }

    /**
     * Keeps precision near 0, where log(1 + x) would lose the low digits of x.
     */
    public static double log1p(double x) {
        return Math.log1p(x);
    }

    public static double pow(double x, double y) {
        return Math.pow(x, y);
    }

    public static double max(double a, double b) {
        // NaN if either argument is NaN; 0.0 ranks above -0.0.
        return Math.max(a, b);
    }

    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static double floor(double x) {
        return Math.floor(x);
    }

    public static double ceil(double x) {
        return Math.ceil(x);
    }

    public static double rint(double x) {
        // Ties go to the even number: 2.5 gives 2.0.
        return Math.rint(x);
    }

    public static double ulp(double x) {
        return Math.ulp(x);
    }

    public static double copySign(double magnitude, double sign) {
        return Math.copySign(magnitude, sign);
    }

    public static double hypot(double x, double y) {
        // Avoids the overflow that x * x + y * y would hit for large values.
        return Math.hypot(x, y);
    }

    public static double sin(double x) {
        return Math.sin(x);
    }

    public static double cos(double x) {
        return Math.cos(x);
    }

    public static double asin(double x) {
        return Math.asin(x);
    }

    public static double acos(double x) {
        return Math.acos(x);
    }

    /** The smallest whole number at or above x, under the name the growing buffer calls. */
    public static double expand(double x) {
        return Math.ceil(x);
    }

    /** x rounded to the nearest whole number, under the name the growing buffer calls. */
    public static long increment(double x) {
        // Halves round up: 2.5 gives 3, -2.5 gives -2, and NaN gives 0.
        return Math.round(x);
    }
    /** The sine, under the name the differentiable sine functions call. */
    public static double compute(double x) {
        return Math.sin(x);
    }

    /** The cosine, under the name the differentiable cosine functions call. */
    public static double transform(double x) {
        return Math.cos(x);
    }

    /** The exponential, under the name the forward function calls. */
    public static double forward(double x) {
        return Math.exp(x);
    }

    /** The identity: x itself, under the name the identity mapper calls. */
    public static double mapValue(double x) {
        return x;
    }

    /** The square root, under the name the differentiable square root calls. */
    public static double evaluate(double x) {
        return Math.sqrt(x);
    }
}
