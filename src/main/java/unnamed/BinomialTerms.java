package unnamed;

/**
 * Log of the binomial probability P(X = x) for n trials with success probability p (q = 1 - p),
 * computed by the saddle point expansion.
 */
public final class BinomialTerms {

    private BinomialTerms() {
    }

    /**
     * Expects q to equal 1 - p; the two are used as given and not checked.
     */
    public static double logTerm(int x, int n, double p, double q) {
        double ret;
        if (x == 0) {
            // The x == 0 and x == n ends skip the factorials and take a direct or deviance form.
            if (p < 0.1) {
                ret = -LogProbabilityTerms.logPowerTerm(n, n * q) - n * p;
            } else {
                ret = n * MathUtil.log(q);
            }
        } else if (x == n) {
            if (q < 0.1) {
                ret = -LogProbabilityTerms.logPowerTerm(n, n * p) - n * q;
            } else {
                ret = n * MathUtil.log(p);
            }
        } else {
            ret = LogProbabilityTerms.logFactorial(n) - LogProbabilityTerms.logFactorial(x)
                    - LogProbabilityTerms.logFactorial(n - x) - LogProbabilityTerms.logPowerTerm(x, n * p)
                    - LogProbabilityTerms.logPowerTerm(n - x, n * q);
            // Gaussian factor, e.g. n=10, x=5 gives f = 2*pi*5*5/10 = 5*pi.
            final double f = (2.0 * Math.PI * x * (n - x)) / n;
            ret = -0.5 * MathUtil.log(f) + ret;
        }
        return ret;
    }
}
