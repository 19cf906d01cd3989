package unnamed;

/**
 * Rejection-inversion sampler for the Zipf distribution.
 */
public final class ZipfSampler {
    /** Exponent parameter of the distribution. */
    private final double exponent;
    /** hIntegral(1.5) - 1. */
    private final double upperIntegral;
    /** 2 - hIntegralInverse(hIntegral(2.5) - hFunction(2)). */
    private final double squeezeBound;
    /** hIntegral(numElements + 0.5). */
    private final double lowerIntegral;
    /** Number of elements. */
    private final int numElements;

    public static double expm1OverX(double x) {
        if (MathUtil.abs(x) > 1e-8) {
            return MathUtil.expm1(x) / x;
        } else {
            // Taylor series approximation near zero.
            return 1 + x * 0.5 * (1 + x * (1.0 / 3.0) * (1 + x * 0.25));
        }
    }

    public static double log1pOverX(double x) {
        if (MathUtil.abs(x) > 1e-8) {
            return MathUtil.log1p(x) / x;
        } else {
            // Taylor series approximation near zero.
            return 1 - x * (0.5 - x * (1./3.0 - x * 0.25));
        }
    }

    private double hIntegral(double x) {
        double logX = MathUtil.log(x);
        return expm1OverX((1 - exponent) * logX) * logX;
    }

    /**
     * Construct a Zipf sampler with the given number of elements and exponent.
     * @param numElements Number of elements to sample from.
     * @param exponent Exponent of the distribution.
     */
    public ZipfSampler(int numElements, double exponent) {
        this.exponent = exponent;
        this.numElements = numElements;
        this.upperIntegral = hIntegral(1.5) - 1.0; // Pre-calculate hIntegral(1.5) - 1
        this.lowerIntegral = hIntegral(numElements + 0.5); // Pre-calculate hIntegral(numElements + 0.5)
        this.squeezeBound = 2.0 - hIntegralInverse(hIntegral(2.5) - hFunction(2.0)); // Pre-calculate 2 - hIntegralInverse(hIntegral(2.5) - hFunction(2))
    }

    /**
     * Sample a value from the Zipf distribution.
     * @param random Random source to use.
     * @return Sampled value.
     */
    public int sample(RandomSource random) {
        while (true) {
            double u = lowerIntegral + random.nextDouble() * (upperIntegral - lowerIntegral); // u lies between hIntegral(numElements + 0.5) and hIntegral(1.5) - 1
            double x = hIntegralInverse(u);
            int k = (int) (x + 0.5);

            // Limit k to the range [1, numElements].
            if (k < 1) k = 1;
            else if (k > numElements) k = numElements;

            // Accept using squeeze bounds.
            if (k - x <= squeezeBound || u >= hIntegral(k + 0.5) - hFunction(k)) {
                return k;
            }
        }
    }

    private double hFunction(double x) {
        return MathUtil.exp(-exponent * MathUtil.log(x));
    }

    private double hIntegralInverse(double x) {
        double t = x * (1 - exponent);
        if (t < -1) {
            t = -1;
        }
        return MathUtil.exp(log1pOverX(t) * x);
    }
}
