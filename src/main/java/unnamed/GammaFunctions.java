package unnamed;

public class GammaFunctions {

    private static final double RATIONAL_COEF_U = 6.8716741130671986e-09;
    private static final double RATIONAL_COEF_Z = -0.42278433509846713;
    private static final double RATIONAL_COEF_O = 1.9575583661463974e-10;
    private static final double RATIONAL_COEF_N = 0.0072189432466631;
    private static final double RATIONAL_COEF_P = 6.116095104481416e-09;
    private static final double SQRT_TWO_PI = 2.5066282746310007;
    private static final double RATIONAL_COEF_Q = -0.04200263503409524;
    private static final double RATIONAL_COEF_W = -2.056338416977607e-07;
    private static final double RATIONAL_COEF_V = 0.0004939449793824468;
    private static final double RATIONAL_COEF_W2 = 0.203610414066807;
    private static final double RATIONAL_COEF_X = 0.3056961078365221;
    public static final double LANCZOS_G = 4.7421875;
    private static final double SMALL_ARG_THRESHOLD = 1e-05;

    private static final double RATIONAL_COEF_N2 = -8.514194324403149e-06;
    private static final double RATIONAL_COEF_Y = -0.0011651675918590652;
    private static final double RATIONAL_COEF_S = 4.343529937408594e-15;
    private static final double RATIONAL_COEF_P2 = 4.686843322948848e-11;
    private static final double RATIONAL_COEF_R = 6.820161668496171e-10;
    private static final double RATIONAL_COEF_J = -0.009621971527876973;
    private static final double RATIONAL_COEF_A = 9.926418406727737e-07;
    private static final double
            RATIONAL_COEF_M = 0.054642130860422966;
    private static final double
            RATIONAL_COEF_I = 0.00026923694661863613;
    private static final double
            RATIONAL_COEF_B = 0.0001280502823881162;
    private static final double
            RATIONAL_COEF_L = 0.026620534842894922;
    private static final double
            EULER_MASCHERONI_ALT = 0.5772156649015329;
    private static final double DEFAULT_EPSILON = 1e-14;
    private static final double RATIONAL_COEF_G = -0.6558780715202539;
    private static final double RATIONAL_COEF_A2 = 1.5728330277104463e-12;
    private static final double RATIONAL_COEF_E = -6.077618957228252e-08;
    private static final double RATIONAL_COEF_I2 = -1.2504934821426706e-06;
    private static final double[] LANCZOS_COEFFICIENTS =
            {0.9999999999999971, 57.15623566586292, -59.59796035547549, 14.136097974741746,
             -0.4919138160976202, 3.399464998481189e-05, 4.652362892704858e-05, -9.837447530487956e-05,
             0.0001580887032249125, -0.00021026444172410488, 0.00021743961811521265, -0.0001643181065367639,
             8.441822398385275e-05, -2.6190838401581408e-05, 3.6899182659531625e-06};
    private static final double RATIONAL_COEF_C = 0.004956830093825887;
    private static final double HALF_LOG_TWO_PI = .5 * MathUtil.log(2 * Math.PI);
    private static final double RATIONAL_COEF_D = -1.2494415722763663e-13;
    private static final double RATIONAL_COEF_F = -0.04219773455554433;
    public static final double EULER_MASCHERONI = 0.5772156649015329;
    private static final double RATIONAL_COEF_K = 0.16653861138229148;
    private static final double ASYMPTOTIC_THRESHOLD = 49.0;
    private static final double RATIONAL_COEF_H = 1.133027231981696e-06;
    private static final double RATIONAL_COEF_H2 = 6.116095104481416e-09;
    private static final double RATIONAL_COEF_D2 = -6.4304548177935305e-06;
    private static final double RATIONAL_COEF_M2 = 6.247308301164655e-09;
    private static final double RATIONAL_COEF_L2 = -0.00021524167411495098;
    private static final double RATIONAL_COEF_B2 = -2.013485478078824e-05;

    private GammaFunctions() {}

    /**
     * Computes the regularized lower incomplete gamma function P(a, x).
     *
     * @param shape the shape parameter \(a\)
     * @param x the evaluation point \(x\)
     * @return {@code P(X < x)} where {@code X ~ Gamma(shape)}
     */
    public static double regularizedGammaP(double shape, double x) {
        return regularizedGammaP(shape, x, DEFAULT_EPSILON, Integer.MAX_VALUE);
    }

    /**
     * Computes the regularized lower incomplete gamma function P(a, x); for
     * {@code x < shape + 1} by directly evaluating a series expansion around 0.
     *
     * @param shape the shape parameter \(a\)
     * @param x the evaluation point \(x\)
     * @param epsilon accuracy requirement for the series expansion
     *
     * @return {@code P(X < x)} where {@code X ~ Gamma(shape)}
     */
    public static double regularizedGammaP(double shape, double x, double epsilon, int maxIterations) {
        if (Double.isNaN(shape) || Double.isNaN(x) || (shape <= 0.0) || (x < 0.0)) {
            return Double.NaN;
        }
        if (x == 0.0) {
            return 0.0;
        }
        if (x >= shape + 1.0) {
            return 1.0 - regularizedGammaQ(shape, x, epsilon, maxIterations);
        }
        // Simple series expansion
        double sum = 0.0;
        double w = 1.0 / shape;
        double denominator = w;
        while (MathUtil.abs(w / denominator) > epsilon && sum < maxIterations && denominator < Double.POSITIVE_INFINITY) {
            ++sum;
            w *= (x / (shape + sum));
            denominator += w;
        }
        if (sum >= maxIterations) {
            // didn't converge
            throw new ConvergenceException(maxIterations);
        }
        if (Double.isInfinite(denominator)) {
            return 1.0;
        }
        final double y = MathUtil.exp(-x + shape * MathUtil.log(x) - logGamma(shape)) * denominator;
        return y;
    }

    /**
     * Computes the regularized upper incomplete gamma function Q(a, x).
     *
     * @param shape the shape parameter \(a\)
     * @param x the evaluation point \(x\)
     * @return {@code P(X > x)} where {@code X ~ Gamma(shape)}
     */
    public static double regularizedGammaQ(double shape, double x) {
        return regularizedGammaQ(shape, x, DEFAULT_EPSILON, Integer.MAX_VALUE);
    }

    /**
     * Computes the regularized upper incomplete gamma function Q(a, x).
     *
     * @param shape the shape parameter \(a\)
     * @param x the evaluation point \(x\)
     * @param epsilon accuracy requirement related to the number of iterations
     * @param maxIterations upper limit for the number of iterations in
     *  continued fraction computation
     * @return {@code P(X > x)} where {@code X ~ Gamma(shape)}
     */
    public static double regularizedGammaQ(
            double shape, double x, double epsilon, int maxIterations) {
        if (Double.isNaN(shape) || Double.isNaN(x) || (shape <= 0.0) || (x < 0.0)) {
            return Double.NaN;
        }
        if (x == 0.0) {
            return 1.0;
        }
        if (x < shape + 1.0) {
            double y = 1.0 - regularizedGammaP(shape, x, epsilon, maxIterations);
            return y;
        }
        // Use continued fraction representation
        ContinuedFraction cf = new ScaledOffset(shape);
        double q = 1.0 / cf.evaluate(x, epsilon, maxIterations);
        q *= MathUtil.exp((-x + (shape * MathUtil.log(x)) - logGamma(shape)));
        return q;
    }

    /**
     * Rational approximation used by the gamma functions, valid for
     * -0.5 <= x <= 1.5.
     */
    public static double rationalKernel(double x) {
        if (x < -0.5) {
            throw new InvalidRangeException(
                    x, -0.5, true);
        }
        if (x > 1.5) {
            throw new BoundedRange(
                    x, 1.5, true);
        }

        double y;
        double numerator;
        double denominator;
        double product;
        final double xShifted = (x <= 0.5 ? x : (x - 0.5) - 0.5);
        if (xShifted < 0) {
            numerator = xShifted * RATIONAL_COEF_M2 + RATIONAL_COEF_P;
            denominator = RATIONAL_COEF_O;
            denominator = denominator * xShifted + RATIONAL_COEF_E;
            denominator = denominator * xShifted + RATIONAL_COEF_A;
            denominator = denominator * xShifted + RATIONAL_COEF_D2;
            denominator = denominator * xShifted + RATIONAL_COEF_N2;
            denominator = denominator * xShifted + RATIONAL_COEF_V;
            denominator = denominator * xShifted + RATIONAL_COEF_L;
            denominator = denominator * xShifted + RATIONAL_COEF_W2;
            denominator = denominator * xShifted + 1.0;
            product = xShifted * (numerator / denominator) + RATIONAL_COEF_W;
            product = product * xShifted + RATIONAL_COEF_H;
            product = product * xShifted + RATIONAL_COEF_I2;
            product = product * xShifted + RATIONAL_COEF_B2;
            product = product * xShifted + RATIONAL_COEF_B;
            product = product * xShifted + RATIONAL_COEF_L2;
            product = product * xShifted + RATIONAL_COEF_Y;
            product = product * xShifted + RATIONAL_COEF_N;
            product = product * xShifted + RATIONAL_COEF_J;
            product = product * xShifted + RATIONAL_COEF_F;
            product = product * xShifted + RATIONAL_COEF_K;
            product = product * xShifted + RATIONAL_COEF_Q;
            product = product * xShifted + RATIONAL_COEF_G;
            product = product * xShifted + RATIONAL_COEF_Z;
            if (x > 0.5) {
                y = xShifted * product / x;
            } else {
                y = x * (product + 0.5 + 0.5);
            }
        } else {
            numerator = RATIONAL_COEF_S;
            numerator = numerator * xShifted + RATIONAL_COEF_D;
            numerator = numerator * xShifted + RATIONAL_COEF_A2;
            numerator = numerator * xShifted + RATIONAL_COEF_P2;
            numerator = numerator * xShifted + RATIONAL_COEF_R;
            numerator = numerator * xShifted + RATIONAL_COEF_U;
            numerator = numerator * xShifted + RATIONAL_COEF_P;
            denominator = RATIONAL_COEF_I;
            denominator = denominator * xShifted + RATIONAL_COEF_C;
            denominator = denominator * xShifted + RATIONAL_COEF_M;
            denominator = denominator * xShifted + RATIONAL_COEF_X;
            denominator = denominator * xShifted + 1.0;
            product = numerator / denominator * xShifted + RATIONAL_COEF_W;
            product = product * xShifted + RATIONAL_COEF_H;
            product = product * xShifted + RATIONAL_COEF_I2;
            product = product * xShifted + RATIONAL_COEF_B2;
            product = product * xShifted + RATIONAL_COEF_B;
            product = product * xShifted + RATIONAL_COEF_L2;
            product = product * xShifted + RATIONAL_COEF_Y;
            product = product * xShifted + RATIONAL_COEF_N;
            product = product * xShifted + RATIONAL_COEF_J;
            product = product * xShifted + RATIONAL_COEF_F;
            product = product * xShifted + RATIONAL_COEF_K;
            product = product * xShifted + RATIONAL_COEF_Q;
            product = product * xShifted + RATIONAL_COEF_G;
            product = product * xShifted + EULER_MASCHERONI_ALT;

            if (x > 0.5) {
                y = xShifted / x * (product - 0.5 - 0.5);
            } else {
                y = x * product;
            }
        }
        return y;
    }

    /**
     * Gets the gamma function. $$\Gamma(x) = \int_0^\infty t^{x-1} \cdot e^{-t}
     * dt$$
     *
     * @param k
     * @return Gamma(k)
     *
     */
    public static double gammaFunction(final double k) {
        if ((k == MathUtil.rint(k)) && (k <= 0.0)) {
            return Double.NaN;
        }

        double y;

        final double absK = MathUtil.abs(k);
        if (absK <= 20.0) {
            if (k >= 1.0) {
                double prod = 1.0;
                double t = k;
                while (t > 1.0 + 1.5) {
                    t--;
                    prod *= t;
                }
                y = prod / (1 + rationalKernel(t - 1.0));
            } else {
                double prod = k;
                double t = k;
                while (t < 1.0 - 1.5) {
                    t++;
                    prod *= t;
                }
                y = 1.0 / (prod * (1 + rationalKernel(t)));
            }
        } else {
            // Lanczos approximation for large |k|
            final double l = lanczosSum(absK);

            double t = absK + LANCZOS_G + 0.5;
            t = (SQRT_TWO_PI / absK * MathUtil.pow(t, absK + 0.5))
                    * MathUtil.exp(-t);

            y = t * l;
            if (k <= 0.0) {
                y = -(Math.PI / (k * MathUtil.sin(Math.PI * k) * y));
            }
        }
        return y;
    }

    /**
     * Gets the log of the Gamma function. $$\Gamma(x) = \int_0^\infty t^{x-1} \cdot
     * e^{-t} dt$$
     *
     * @param x
     * @return log of (Gamma(x))
     */
    public static double logGamma(final double x) {
        if (Double.isNaN(x) || (x <= 0.0)) {
            return Double.NaN;
        }

        double y;
        if (x < 0.5) {
            // Use Kernel of \log \Gamma(x)
            y = negLogKernel(x) - MathUtil.log(x);
        } else if (x <= 2.5) {
            // Use Kernel of \log \Gamma(x)
            y = negLogKernel((x - .5) - .5);
        } else if (x <= 8) {
            // split into integer + decimal fraction, use kernel for
            // decimal part, 2.5 < x <= 8
            final int n = (int) MathUtil.floor(x - 1.5);
            double prod = 1.0;
            for (int i = 1; i <= n; ++i) {
                prod *= x - i;
            }
            y = negLogKernel((x - (n + 1))) + MathUtil.log(prod);
        } else {
            final double sum = lanczosSum(x);

            // (x + .5) ln(x + LANCZOS_G + .5) - (x + LANCZOS_G + .5) + .5 ln(2 PI) + ln(s / x)
            final double v = x + LANCZOS_G + .5;
            y = (x + .5) * MathUtil.log(v) - v + HALF_LOG_TWO_PI + MathUtil.log(sum / x);
        }
        return y;
    }

    public static double lanczosSum(double x) {
        double s = 0.0;
        for (int i = LANCZOS_COEFFICIENTS.length - 1; i > 0; --i) {
            s += LANCZOS_COEFFICIENTS[i] / (x + i);
        }
        s += LANCZOS_COEFFICIENTS[0];
        return s;
    }

    public static double negLogKernel(double x) throws InvalidRangeException, BoundedRange {
        if (x < -0.5) {
            throw new InvalidRangeException(
                    x, -0.5, true);
        }
        if (x > 1.5) {
            throw new BoundedRange(
                    x, 1.5, true);
        }

        return -MathUtil.log1p(rationalKernel(x));
    }


    /**
     * The trigamma function is the second derivative of the log gamma function.
     *
     * @param x
     * @return trigamma(x)
     */
    public static double trigamma(double x) {
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return x;
        }
        if ((x > 0) && (x <= SMALL_ARG_THRESHOLD)) {
            return 1.0 / (x * x);
        }
        if (x >= ASYMPTOTIC_THRESHOLD) {
            final double y = 1.0 / (x * x);
            return 1.0 / x + y / 2
                    + (y / x) * (1.0 / 6 - y * (1.0 / 30 + y / 42.0));
        }
        return trigamma(x + 1) + 1.0 / (x * x);
    }


    /**
     * The digamma function is the first derivative of the log gamma function.
     *
     * @param x
     * @return digamma(x)
     */
    public static double digamma(double x) {
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return x;
        }

        // push x to be large enough so that the asymptotic series
        // is a sufficiently good approximation.
        if ((x > 0) && (x <= SMALL_ARG_THRESHOLD)) {
            return -EULER_MASCHERONI_ALT - 1.0 / x;
        }
        if (x >= ASYMPTOTIC_THRESHOLD) {
            final double y = 1.0 / (x * x);
            return MathUtil.log(x) - 0.5 / x
                    - y * (1.0 / 12 + y * (1.0 / 120 - y / 252.0));
        }
        return digamma(x + 1) - 1.0 / x;
    }

}
