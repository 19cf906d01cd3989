/*
 * Builds a normal-approximation interval for a proportion: p = positive/trials, plus or minus z
 * times sqrt(p(1-p)/trials).
 */
package unnamed;

public class ConfidenceIntervalCalculator implements IntervalProvider {
    
    
    public ConfidenceInterval createInterval(int trials, int positive, double level) {
        Strategies.checkArgs(trials, positive, level);
        double sampleProportion = (double) positive / trials;
        double tailProbability = (1.0 - level) / 2.0;
        NormalDistribution dist = new NormalDistribution();
        double zScore = dist.inverseCumulativeProbability(1 - tailProbability);
        double standardError = MathUtil.sqrt((1.0 / trials) * sampleProportion * (1.0 - sampleProportion));
        // Example: 50 of 100 at level 0.95 gives p 0.5, z about 1.96, error 0.05, interval about
        // [0.402, 0.598]; bounds are not clamped to [0, 1].
        double margin = zScore * standardError;
        ConfidenceInterval result = new ConfidenceInterval(sampleProportion - margin, sampleProportion + margin, level);
        return result;
    }
    
}
