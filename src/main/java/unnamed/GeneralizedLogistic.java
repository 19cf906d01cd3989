package unnamed;

/**
 * The generalised logistic (Richards) curve: a + (k - a) / (1 + q e^(b (m - x)))^(1/n).
 */
public class GeneralizedLogistic {

    private GeneralizedLogistic() {
    }

    /**
     * The curve's value from m - x and its parameters k (upper asymptote), b (growth rate), q, a (lower
     * asymptote) and 1/n.
     */
    public static double evaluate(double mMinusX, double k, double b, double q, double a, double oneOverN) {
        // The exponent arrives as 1/n already. With q = 0 the denominator is 1 and the result is
        // k.
        return a + (k - a) / MathUtil.pow(1 + q * MathUtil.exp(b * mMinusX), oneOverN);
    }
}
