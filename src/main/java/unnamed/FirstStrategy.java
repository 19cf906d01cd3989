package unnamed;

/**
 * Clopper-Pearson ("exact") interval for a binomial proportion, from the quantiles of the beta
 * distribution.
 */
public class FirstStrategy implements IntervalProvider {

    public ConfidenceInterval createInterval(int trials, int positive, double level) {
        Strategies.checkArgs(trials, positive, level);
        // The miss is split over both tails: a level of 0.95 gives 0.025 for each.
        final double alpha = (1.0 - level) / 2;
        double lower = 0;
        double upper = 1;
        // With no positives the lower bound stays 0; with all trials positive the upper bound
        // stays 1.
        if (positive > 0) {
            lower = betaQuantile(alpha, positive, trials - positive + 1);
        }
        if (positive < trials) {
            upper = betaQuantile(1 - alpha, positive + 1, trials - positive);
        }
        return new ConfidenceInterval(lower, upper, level);
    }

    /** The x in [0, 1] with I_x(a, b) = p, by bisection. */
    private static double betaQuantile(double p, double a, double b) {
        double lo = 0;
        double hi = 1;
        // Each step halves the bracket, so about 50 steps take it from 1 below 1e-15; 200 is only
        // a cap.
        for (int i = 0; i < 200 && hi - lo > 1e-15; i++) {
            final double mid = 0.5 * (lo + hi);
            // The regularized beta rises with x, so the quantile lies above mid while the value
            // falls short of p.
            if (BetaFunctions.regularizedBeta(mid, a, b) < p) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        return 0.5 * (lo + hi);
    }
}
