/*
 * Static helpers for packed 32-bit ARGB ints (alpha in the top byte, blue in the bottom) and for
 * plain floats. They cover per-channel linear, bilinear and Catmull-Rom spline interpolation,
 * easing and shaping curves, clamping, wrapping into a range and a weighted luminance. A resampler
 * stretches or shrinks a strided run of ARGB pixels. The spline methods share one set of basis
 * constants and call clamp on t, and triangleWave builds on wrapFloat. No method keeps state
 * between calls.
 */
package unnamed;

public class ColorMath
{
    /**
     * Entries of the Catmull-Rom basis matrix used by cubicArgb, cubicFloat and their keyed
     * variants. Several names share one value, and terms multiplied by ZERO drop out of the
     * polynomial.
     */
    private static final float NEG_1_5 = -1.5F;

    public static final float PI = (float)Math.PI;

    private static final float NEG_2_5 = -2.5F;

    private static final float ONE = 1F;

    public static final float QUARTER_PI = (float)(Math.PI / 4);

    private static final float ZERO = 0F;

    private static final float NEG_HALF_1 = -0.5F;

    public static final float HALF_PI = (float)(Math.PI / 2);

    private static final float NEG_HALF_2 = -0.5F;

    private static final float HALF = 0.5F;

    private static final float NEG_HALF_3 = -0.5F;

    public static final float TAU = (float)(2 * Math.PI);

    private static final float ONE_B = 1F;

    private static final float HALF_B = 0.5F;

    private static final float ZERO_B = 0F;

    private static final float ZERO_C = 0F;

    private static final float ONE_HALF = 1.5F;

    private static final float ZERO_D = 0F;

    private static final float ZERO_E = 0F;

    private static final float TWO = 2F;

    /**
     * Splits both colors into four 8-bit channels and interpolates each with lerpInt, which
     * truncates: alpha 0 to 255 at t = 0.5 gives 127. With t in 0..1 every channel stays in
     * 0..255, so the repacked bytes do not overlap.
     */
    public static int blendArgb(float t, int color0, int color1)
    {
        int a0 = (color0 >> 24) & 0xff;
        int r0 = (color0 >> 16) & 0xff;
        int g0 = (color0 >> 8) & 0xff;
        int b0 = (color0) & 0xff;

        int a1 = (color1 >> 24) & 0xff;
        int r1 = (color1 >> 16) & 0xff;
        int g1 = (color1 >> 8) & 0xff;
        int b1 = (color1) & 0xff;

        a0 = lerpInt(t, a0, a1);
        r0 = lerpInt(t, r0, r1);
        g0 = lerpInt(t, g0, g1);
        b0 = lerpInt(t, b0, b1);

        return (a0 << 24) | (r0 << 16) | (g0 << 8) | b0;
    }

    /**
     * Trapezoid-shaped window: 0 before x0 and from x3 on, a smoothstep rise over [x0, x1), 1 on
     * [x1, x2), and a mirrored fall over [x2, x3). With edges 0, 1, 2, 3 and t = 0.5, the local t
     * is 0.5 and the result is 0.25 * 2 = 0.5. When two neighbouring edges are equal, the range
     * checks keep t out of that empty span, so no division by zero occurs.
     */
    public static float smoothStep5(float x0, float x1, float x2, float x3, float t)
    {
        if (t < x0 || t >= x3)
            return 0;
        if (t >= x1)
            if (t < x2)
                return 1;
            else
            {
                t = (t - x2) / (x3 - x2);
                return 1 - t * t * (3 - 2 * t);
            }
        else
        {
            t = (t - x0) / (x1 - x0);
            return t * t * (3 - 2 * t);
        }
    }

    public static float clamp(float x, float min, float max)
    {
        if (x < min)
            return min;
        if (x > max)
            return max;
        return x;
    }

    /**
     * Hermite smoothstep 3t² − 2t³ on the normalized position. t below edge0 gives 0 and t at or
     * above edge1 gives 1, so the division only runs when edge0 ≤ t < edge1.
     */
    public static float smoothStepEdges(float edge0, float edge1, float t)
    {
        if (t < edge0)
            return 0;
        if (t >= edge1)
            return 1;

        t = (t - edge0) / (edge1 - edge0);
        return t * t * (3 - 2 * t);
    }

    /**
     * Quarter-circle ease that rises fast and then flattens: 0 at t = 0, about 0.866 at t = 0.5
     * and 1 at t = 1. For t below 0 or above 2 the square-root argument is negative and Math.sqrt
     * returns NaN.
     */
    public static float easeOutCircle(float t)
    {
        t = 1 - t;
        return (float)Math.sqrt(1 - t * t);
    }

    /**
     * The cast truncates toward zero, so positive results round down: t = 0.5 between 10 and 13
     * gives 11.
     */
    public static int lerpInt(float t, int x0, int x1)
    {
        return (int)(x0 + t * (x1 - x0));
    }

    /**
     * Mirror of easeOutCircle that starts flat: 0 at t = 0, about 0.134 at t = 0.5 and 1 at t = 1.
     * For |t| above 1 it yields NaN.
     */
    public static float easeInCircle(float t)
    {
        return 1 - (float)Math.sqrt(1 - t * t);
    }

    /**
     * Evaluates a uniform Catmull-Rom spline through the packed colors V[0..nPoints−1] for t in
     * 0..1. The curve runs from V[1] to V[nPoints−2]; the outer points only shape the ends, so at
     * least four points are required. With nPoints = 5 there are two segments, and t = 0.75 scales
     * to 1.5, selecting V[1..4] with local t = 0.5, halfway between V[2] and V[3].
     */
    public static int cubicArgb(float t, int nPoints, int[] V)
    {
        int nSegments = nPoints - 3;
        if (nSegments < 1)
            throw new IllegalArgumentException(EvalException2.unscramble(""));

        t = clamp(t, ZERO, ONE) * nSegments;
        int i = (int)t;
        // At t = 1 the integer part equals nSegments, one past the last segment. Capping it keeps
        // V[i + 3] in bounds and evaluates the last segment at local t = 1.
        if (i > nPoints - 4)
            i = nPoints - 4;
        t -= i;

        int ret = 0;
        // Shifts 0, 8, 16 and 24 visit blue, green, red, then alpha, and each channel gets its own
        // cubic.
        for (int color = 0; color < 4; color++)
        {
            int shift = color * 8;
            float v0 = (V[i] >> shift) & 0xff;
            float v1 = (V[i + 1] >> shift) & 0xff;
            float v2 = (V[i + 2] >> shift) & 0xff;
            float v3 = (V[i + 3] >> shift) & 0xff;

            float a0 = NEG_HALF_1 * v0 + ONE_HALF * v1 + NEG_1_5 * v2 + HALF * v3;
            float a1 = ONE * v0 + NEG_2_5 * v1 + TWO * v2 + NEG_HALF_3 * v3;
            float a2 = NEG_HALF_1 * v0 + ZERO * v1 + HALF * v2 + ZERO * v3;
            float a3 = ZERO * v0 + ONE * v1 + ZERO * v2 + ZERO * v3;

            int co = (int)(((a0 * t + a1) *  t + a2) * t + a3);
            // The spline can overshoot its control values, so each channel is clamped to 0..255
            // before it is ORed into place. An unclamped negative or large value would spill into
            // the neighbouring bytes.
            if (co < 0)
                co = 0;
            else if (co > 255)
                co = 255;

            ret |= (co << shift);
        }

        return ret;
    }

    /**
     * Bends x in 0..1 while keeping 0 → 0, 0.5 → 0.5 and 1 → 1. Bias 0.5 makes a zero and returns
     * x unchanged. With bias 0.25 and x = 0.25, a = 2 * 0.5 = 1 and the result is 0.125.
     */
    public static float biasCurve(float x, float bias)
    {
        float a = (ONE / bias - TWO) * (ONE - 2 * x);

        if (x < 0.5)
            return x / (a + ONE);
        return (a - x) / (a - ONE);
    }

    /**
     * Weighted sum of red, green and blue with weights 0.299, 0.587 and 0.114. Alpha is ignored
     * and the float result is truncated.
     */
    public static int luminance(int color)
    {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        return (int)(r * 0.299F + g * 0.587F + b * 0.114F);
    }

    public static float step(float x, float t)
    {
        return t < x ? ZERO : ONE;
    }

    /**
     * Float version of cubicArgb with the same segment selection. The result is not clamped and
     * may overshoot the control values.
     */
    public static float cubicFloat(float t, int nPoints, float[] v)
    {
        int nSegments = nPoints - 3;
        if (nSegments < 1)
            throw new IllegalArgumentException(EvalException2.unscramble(""));

        t = clamp(t, ZERO, ONE) * nSegments;
        int i = (int)t;
        if (i > nPoints - 4)
            i = nPoints - 4;
        t -= i;

        float v0 = v[i];
        float v1 = v[i + 1];
        float v2 = v[i + 2];
        float v3 = v[i + 3];

        float a0 = NEG_HALF_1 * v0 + ONE_HALF * v1 + NEG_1_5 * v2 + HALF * v3;
        float a1 = ONE * v0 + NEG_2_5 * v1 + TWO * v2 + NEG_HALF_3 * v3;
        float a2 = NEG_HALF_1 * v0 + ZERO * v1 + HALF * v2 + ZERO * v3;
        float a3 = ZERO * v0 + ONE * v1 + ZERO * v2 + ZERO * v3;

        return ((a0 * t + a1) * t + a2) * t + a3;
    }

    /**
     * Box window: 1 on the half-open interval [lowerBound, upperBound), otherwise 0.
     */
    public static float inRange(float lowerBound, float upperBound, float t)
    {
        if (t < lowerBound || t >= upperBound)
            return ZERO;
        return ONE;
    }

    /**
     * Bilinear blend of four packed colors: ti mixes v[0] with v[1] and v[2] with v[3], then tj
     * mixes those two rows. ti = tj = 0 returns v[0], and ti = tj = 1 returns v[3]. Each channel
     * is truncated separately.
     */
    public static int bilerpArgb(float ti, float tj, int[] v)
    {
        int a0 = (v[0] >> 24) & 0xff;
        int r0 = (v[0] >> 16) & 0xff;
        int g0 = (v[0] >> 8) & 0xff;
        int b0 = (v[0]) & 0xff;

        int a1 = (v[1] >> 24) & 0xff;
        int r1 = (v[1] >> 16) & 0xff;
        int g1 = (v[1] >> 8) & 0xff;
        int b1 = (v[1]) & 0xff;

        int a2 = (v[2] >> 24) & 0xff;
        int r2 = (v[2] >> 16) & 0xff;
        int g2 = (v[2] >> 8) & 0xff;
        int b2 = (v[2]) & 0xff;

        int a3 = (v[3] >> 24) & 0xff;
        int r3 = (v[3] >> 16) & 0xff;
        int g3 = (v[3] >> 8) & 0xff;
        int b3 = (v[3]) & 0xff;

        float tiBar = 1 - ti;
        float tjBar = 1 - tj;

        float a0l = tiBar * a0 + ti * a1;
        float a1l = tiBar * a2 + ti * a3;
        int a = (int) (tjBar * a0l + tj * a1l);

        float r0l = tiBar * r0 + ti * r1;
        float r1l = tiBar * r2 + ti * r3;
        int r = (int) (tjBar * r0l + tj * r1l);

        float g0l = tiBar * g0 + ti * g1;
        float g1l = tiBar * g2 + ti * g3;
        int g = (int) (tjBar * g0l + tj * g1l);

        float b0l = tiBar * b0 + ti * b1;
        float b1l = tiBar * b2 + ti * b3;
        int b = (int) (tjBar * b0l + tj * b1l);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Resamples newSize packed colors out of array, reading and writing at offset and then every
     * stepInNewArray elements, so one row or column of an image can be processed in place.
     * sizePerPixel[j] is the output position of source boundary j and must rise to at least
     * newSize. Each output pixel is the area-weighted average of the source span it covers.
     * Example: source pixels s0, s1 with sizePerPixel {0, 2, 4} and newSize 4 give s0, (s0 + s1) /
     * 2, s1, s1.
     */
    public static void resampleArgb(int[] array, int[] newArray, int newSize, int offset, int stepInNewArray,
                                    float[] sizePerPixel)
    {
        int inIndex = offset;
        int outIndex = offset;
        int inLength = array.length;
        // Inverts sizePerPixel: pixelMap[i] is the fractional source position of output boundary
        // i, found by locating the source interval that contains i and interpolating linearly
        // inside it. In the example above it holds 0, 0.5, 1, 1.5, 2.
        float[] pixelMap = new float[newSize + 2];
        int jA = 0;
        for (int i = 0; i < newSize + 1; i++)
        {
            while (sizePerPixel[jA + 1] < i)
                jA++;
            pixelMap[i] = jA + (i - sizePerPixel[jA]) / (sizePerPixel[jA + 1] - sizePerPixel[jA]);
        }
        // Extra slot so that the span read after the last output pixel stays in bounds; that value
        // feeds no output.
        pixelMap[newSize + 1] = newSize;

        // pixelStillMissing is the part of the current source pixel not yet consumed.
        // pixelsThatCanBeUsed is the source span the current output pixel still needs, and
        // pixelsToAdd is that pixel's full span, used as the divisor.
        float pixelStillMissing = 1;
        float pixelsThatCanBeUsed = pixelMap[1];
        float pixelsToAdd = pixelsThatCanBeUsed;

        float a = 0;
        float r = 0;
        float g = 0;
        float b = 0;

        // Two input pixels are loaded up front, so the strided run must hold at least two
        // elements.
        int curA = (array[inIndex] >> 24) & 0xff;
        int curR = (array[inIndex] >> 16) & 0xff;
        int curG = (array[inIndex] >> 8) & 0xff;
        int curB = (array[inIndex]) & 0xff;
        inIndex += stepInNewArray;

        int nextA = (array[inIndex] >> 24) & 0xff;
        int nextR = (array[inIndex] >> 16) & 0xff;
        int nextG = (array[inIndex] >> 8) & 0xff;
        int nextB = (array[inIndex]) & 0xff;
        inIndex += stepInNewArray;

        jA = 1;
        while (jA <= newSize)
        {
            // The sampled color slides from cur toward next as the current source pixel is used
            // up.
            float aWeight = pixelStillMissing * curA + (1 - pixelStillMissing) * nextA;
            float rWeight = pixelStillMissing * curR + (1 - pixelStillMissing) * nextR;
            float gWeight = pixelStillMissing * curG + (1 - pixelStillMissing) * nextG;
            float bWeight = pixelStillMissing * curB + (1 - pixelStillMissing) * nextB;

            // The rest of this source pixel fits inside the output span: add all of it, then
            // advance to the next source pixel.
            if (pixelStillMissing < pixelsThatCanBeUsed)
            {
                a += aWeight * pixelStillMissing;
                r += rWeight * pixelStillMissing;
                g += gWeight * pixelStillMissing;
                b += bWeight * pixelStillMissing;
                pixelsThatCanBeUsed -= pixelStillMissing;
                pixelStillMissing = 1;

                curA = nextA;
                curR = nextR;
                curG = nextG;
                curB = nextB;

                // Once past the end of the input, the last next value is kept, so the edge pixel
                // repeats.
                if (inIndex < inLength)
                {
                    nextA = (array[inIndex] >> 24) & 0xff;
                    nextR = (array[inIndex] >> 16) & 0xff;
                    nextG = (array[inIndex] >> 8) & 0xff;
                    nextB = (array[inIndex]) & 0xff;
                }

                inIndex += stepInNewArray;
            } else
            {
                // The output span ends inside this source pixel: add only the needed part, then
                // divide by the span and emit. The leftover fraction stays in pixelStillMissing
                // for the next output pixel.
                a += aWeight * pixelsThatCanBeUsed;
                r += rWeight * pixelsThatCanBeUsed;
                g += gWeight * pixelsThatCanBeUsed;
                b += bWeight * pixelsThatCanBeUsed;

                // Each average is capped at 255 so a channel cannot overflow into the byte above
                // it.
                int aV = (int)Math.min(a / pixelsToAdd, 255);
                int rV = (int)Math.min(r / pixelsToAdd, 255);
                int gV = (int)Math.min(g / pixelsToAdd, 255);
                int bV = (int)Math.min(b / pixelsToAdd, 255);

                newArray[outIndex] = (aV << 24) | (rV << 16) | (gV << 8) | (bV);
                outIndex += stepInNewArray;

                a = 0;
                r = 0;
                g = 0;
                b = 0;

                pixelStillMissing -= pixelsThatCanBeUsed;
                pixelsThatCanBeUsed = pixelMap[jA + 1] - pixelMap[jA];
                pixelsToAdd = pixelsThatCanBeUsed;

                jA++;
            }
        }
    }

    /**
     * Maps t into [0, range) by removing whole multiples. The truncating count leaves negative
     * remainders, which are shifted up by one range: t = −0.25 with range 1 gives 0.75, and t =
     * 2.5 gives 0.5.
     */
    public static double wrapDouble(double t, double range)
    {
        int count = (int)(t / range);
        t -= count * range;
        if (t < 0)
            return t + range;
        return t;
    }

    /**
     * Catmull-Rom interpolation over non-uniform keys: T holds ascending key positions, V[k] is
     * the color at T[k], and t is a key position rather than a value in 0..1. With T = {0, 10, 20,
     * 30, 40} and t = 15, the search stops at i = 1 with t1 = 0.5, and the spline over V[0..3]
     * gives the midpoint between V[1] and V[2]. Adjacent keys must differ.
     */
    public static int cubicArgbAtKey(int t, int nPoints, int[] T, int[] V)
    {
        int nSegments = nPoints - 3;
        if (nSegments < 1)
            throw new IllegalArgumentException(Labels22.unscramble(""));

        int i = 0;
        // Finds the first segment whose end key lies after t. If none does, i ends at nSegments,
        // and t1 exceeds 1 once t passes T[nPoints − 2], which extrapolates the last segment.
        for (; i < nSegments; i++)
            if (T[i + 1] > t)
                break;
        if (i > nPoints - 3)
            i = nPoints - 3;

        float t1 = (float)(t - T[i]) / (T[i + 1] - T[i]);

        // The spline for segment i uses V[i − 1..i + 2]. Below T[1] there is no V[−1], so the
        // first window is used at t1 = 0, and every such t returns V[1].
        if (--i < 0)
        {
            i = 0;
            t1 = 0;
        }

        int ret = 0;
        for (int color = 0; color < 4; color++)
        {
            int shift = color * 8;
            float v0 = (V[i] >> shift) & 0xff;
            float v1 = (V[i + 1] >> shift) & 0xff;
            float v2 = (V[i + 2] >> shift) & 0xff;
            float v3 = (V[i + 3] >> shift) & 0xff;

            float a0 = NEG_HALF_1 * v0 + ONE_HALF * v1 + NEG_1_5 * v2 + HALF * v3;
            float a1 = ONE * v0 + NEG_2_5 * v1 + TWO * v2 + NEG_HALF_3 * v3;
            float a2 = NEG_HALF_1 * v0 + ZERO * v1 + HALF * v2 + ZERO * v3;
            float a3 = ZERO * v0 + ONE * v1 + ZERO * v2 + ZERO * v3;

            int co = (int)(((a0 * t1 + a1) *  t1 + a2) * t1 + a3);
            if (co < 0)
                co = 0;
            else if (co > 255)
                co = 255;

            ret |= (co << shift);
        }

        return ret;
    }

    /**
     * Float counterpart of cubicArgbAtKey over int control values, with the same key search and
     * window shift. The result is not clamped.
     */
    public static float cubicFloatAtKey(float t, int nPoints, int[] T, int[] v)
    {
        int nSegments = nPoints - 3;
        if (nSegments < 1)
            throw new IllegalArgumentException(Labels22.unscramble(""));

        int i = 0;
        for (; i < nSegments; i++)
            if (T[i + 1] > t)
                break;
        if (i > nPoints - 3)
            i = nPoints - 3;

        t = (t - T[i]) / (T[i + 1] - T[i]);

        if (--i < 0)
        {
            i = 0;
            t = 0;
        }

        float v0 = v[i];
        float v1 = v[i + 1];
        float v2 = v[i + 2];
        float v3 = v[i + 3];

        float a0 = NEG_HALF_1 * v0 + ONE_HALF * v1 + NEG_1_5 * v2 + HALF * v3;
        float a1 = ONE * v0 + NEG_2_5 * v1 + TWO * v2 + NEG_HALF_3 * v3;
        float a2 = NEG_HALF_1 * v0 + ZERO * v1 + HALF * v2 + ZERO * v3;
        float a3 = ZERO * v0 + ONE * v1 + ZERO * v2 + ZERO * v3;

        return ((a0 * t + a1) * t + a2) * t + a3;
    }

    public static int clampInt(int x, int min, int max)
    {
        if (x < min)
            return min;
        if (x > max)
            return max;
        return x;
    }

    /**
     * Wraps t into [0, 1) and folds it into a 0 → 1 → 0 ramp that peaks at 0.5. t = 0.75 gives
     * 0.5, and t = −0.25 wraps to 0.75 and also gives 0.5.
     */
    public static float triangleWave(float t)
    {
        t = wrapFloat(t, ONE);
        return 2 * (t < 0.5 ? t : ONE - t);
    }

    /**
     * Float form of wrapDouble, with the same shift for negative remainders.
     */
    public static float wrapFloat(float t, float range)
    {
        int count = (int)(t / range);
        t -= count * range;
        if (t < 0)
            return t + range;
        return t;
    }

    /**
     * Shapes x using a = (1/gain − 2)(1 − x). Gain 0.5 leaves x unchanged, and x = 1 always maps
     * to 1. With gain 0.25 and x = 0.5, a = 1 and the result is 0.25.
     */
    public static float gainCurve(float x, float gain)
    {
        float a = (ONE / gain - TWO) * (ONE - x);
        return x / (a + ONE);
    }

    /**
     * Integer form of the wrap: −3 with range 5 gives 2. A range of 0 throws ArithmeticException
     * from the division.
     */
    public static int wrapInt(int t, int range)
    {
        int count = (t / range);
        t -= count * range;
        if (t < 0)
            return t + range;
        return t;
    }

    public static float lerp(float t, float x0, float x1)
    {
        return x0 + t * (x1 - x0);
    }

    // XOR-decodes a string from its end, alternating between two keys
    public static String unscramble(Object O)
    {
        String text = (String)O;
        int n = text.length();
        char[] ret = new char[n];
        int secondKey = 2 << 3 ^ 3;
        int firstKey = 4 << 4 ^ 5 << 1;
        // Walks from the last character down, so the last character always takes firstKey and the
        // keys alternate from there. Which key the first character gets depends on whether the
        // length is odd or even. The output has the input's length, and a non-String argument
        // fails the cast.
        int i = n - 1;
        while (i >= 0)
        {
            ret[i] = (char)(text.charAt(i) ^ firstKey);
            i--;
            if (i < 0)
                break;
            ret[i] = (char)(text.charAt(i) ^ secondKey);
            i--;
        }
        return new String(ret);
    }

}
