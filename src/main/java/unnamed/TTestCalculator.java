/*
 * Student t tests in one-sample, paired and two-sample forms, each given as a statistic, a
 * two-sided p-value or a decision at a given level. Inputs are raw arrays or SampleSummary
 * objects; most entry points first check them (non-null, at least two values, level in (0, 0.5])
 * and then reduce them to means, variances and counts for the numeric cores. Two-sample methods
 * use either the pooled-variance statistic with nA+nB-2 degrees of freedom or the unequal-variance
 * statistic with Welch-Satterthwaite degrees of freedom, as noted on each method.
 */
package unnamed;

public class TTestCalculator {
    /**
     * One-sample decision: true when the two-sided p-value of values against referenceMean is
     * below the level; the level is checked before the samples.
     */
    public boolean isSignificant(double referenceMean, double[] values, double confidenceLevel) throws NullMatrixException, NumberIsTooSmallException, IndexOutOfRangeException, ConvergenceException {
        this.validateAlpha(confidenceLevel);
        return this.computeStatistic(referenceMean, values) < confidenceLevel;
    }

    // Welch-Satterthwaite approximation of the degrees of freedom
    public double computeRatio(double varianceA, double varianceB, double countA, double countB) {
        // For varianceA = 4, varianceB = 9, countA = 5 and countB = 10: (0.8 + 0.9)² = 2.89
        // divided by 16/100 + 81/900 = 0.25 gives about 11.56, which need not be an integer.
        return (varianceA / countA + varianceB / countB) * (varianceA / countA + varianceB / countB) / (varianceA * varianceA / (countA * countA * (countA - 1.0)) + varianceB * varianceB / (countB * countB * (countB - 1.0)));
    }

    /**
     * Two-sample decision through pooledPValue, which uses the unequal-variance statistic and
     * Welch-Satterthwaite degrees of freedom.
     */
    public boolean isSignificantSamples(double[] samplesA, double[] samplesB, double confidenceLevel) throws NullMatrixException, NumberIsTooSmallException, IndexOutOfRangeException, ConvergenceException {
        this.validateAlpha(confidenceLevel);
        return this.computePooledPValueArrays(samplesA, samplesB) < confidenceLevel;
    }

    /**
     * Returns the one-sample two-sided p-value of the array against referenceMean.
     */
    public double computeStatistic(double referenceMean, double[] values) throws NullMatrixException, NumberIsTooSmallException, ConvergenceException {
        this.validateSample(values);
        return this.computeTwoSidedPValue(SampleStatistics.mean(values), referenceMean, SampleStatistics.variance(values), values.length);
    }

    /**
     * Pooled-variance two-sample t statistic from summaries.
     */
    public double computeStatisticPair(SampleSummary statsA, SampleSummary statsB) throws NullMatrixException, NumberIsTooSmallException {
        this.validateSummary(statsA);
        this.validateSummary(statsB);
        return this.computePooledStatisticValues(statsA.getMean(), statsB.getMean(), statsA.getVariance(), statsB.getVariance(), statsA.getCount(), statsB.getCount());
    }

    /**
     * Unequal-variance two-sample t statistic from raw arrays.
     */
    public double computeStatisticArrays(double[] samplesA, double[] samplesB) throws NullMatrixException, NumberIsTooSmallException {
        this.validateSample(samplesA);
        this.validateSample(samplesB);
        return this.computeWelchStatistic(SampleStatistics.mean(samplesA), SampleStatistics.mean(samplesB), SampleStatistics.variance(samplesA), SampleStatistics.variance(samplesB), samplesA.length, samplesB.length);
    }

    /**
     * One-sample t statistic from a summary.
     */
    public double computeStatisticWithSummary(double referenceMean, SampleSummary stats) throws NullMatrixException, NumberIsTooSmallException {
        this.validateSummary(stats);
        return this.computeStandardized(stats.getMean(), referenceMean, stats.getVariance(), stats.getCount());
    }

    /**
     * One-sample two-sided p-value from a summary.
     */
    public double computeStatisticSummary(double referenceMean, SampleSummary stats) throws NullMatrixException, NumberIsTooSmallException, ConvergenceException {
        this.validateSummary(stats);
        return this.computeTwoSidedPValue(stats.getMean(), referenceMean, stats.getVariance(), stats.getCount());
    }

    /**
     * Needs at least two values, because the sample variance and the n-1 degrees of freedom are
     * undefined below that.
     */
    private void validateSample(double[] values) throws NullMatrixException, NumberIsTooSmallException {
        if (values == null) {
            throw new NullMatrixException();
        } else if (values.length < 2) {
            throw new NumberIsTooSmallException(ErrorMessages.INSUFFICIENT_DATA, Integer.valueOf(values.length), 2, true);
        }
    }

    /**
     * For mean 5.5, reference 5, variance 1 and size 16: t = 0.5/0.25 = 2 with 15 degrees of
     * freedom, and p is about 0.064.
     */
    public double computeTwoSidedPValue(double sampleMean, double referenceMean, double variance, double sampleSize) throws ConvergenceException, ProcessException {
        double standardized = this.computeStandardized(sampleMean, referenceMean, variance, sampleSize);
        double absStatistic = MathUtil2.abs(standardized);
        StudentTDistribution tDist = new StudentTDistribution(null, sampleSize - 1.0);
        // The t distribution is symmetric, so doubling the lower tail at −|t| covers both tails.
        return 2.0 * tDist.cumulativeProbability(-absStatistic);
    }

    /**
     * Two-sample decision from summaries through pooledPValue, using unequal variances and
     * Welch-Satterthwaite degrees of freedom.
     */
    public boolean isSignificantSummary(SampleSummary statsA, SampleSummary statsB, double confidenceLevel) throws NullMatrixException, NumberIsTooSmallException, IndexOutOfRangeException, ConvergenceException {
        this.validateAlpha(confidenceLevel);
        return this.computePooledPValueSummary(statsA, statsB) < confidenceLevel;
    }

    /**
     * One-sample decision from a summary against referenceMean.
     */
    public boolean isSignificantWithSummary(double referenceMean, SampleSummary stats, double confidenceLevel) throws NullMatrixException, NumberIsTooSmallException, IndexOutOfRangeException, ConvergenceException {
        this.validateAlpha(confidenceLevel);
        return this.computeStatisticSummary(referenceMean, stats) < confidenceLevel;
    }

    /**
     * Paired test: the mean and variance from SampleStatistics.meanDifference and
     * varianceDifference feed the one-sample p-value against 0, with n taken from samplesA.
     */
    public double computeEffectPValue(double[] samplesA, double[] samplesB) throws NullMatrixException, EmptyMatrixException, DimensionException, NumberIsTooSmallException, ConvergenceException {
        double mean = SampleStatistics.meanDifference(samplesA, samplesB);
        double variance = SampleStatistics.varianceDifference(samplesA, samplesB, mean);
        return this.computeTwoSidedPValue(mean, 0.0, variance, samplesA.length);
    }

    /**
     * Pooled-variance two-sample p-value from summaries, through computeWelchPValue.
     */
    public double computePooledStatistic(SampleSummary statsA, SampleSummary statsB) throws NullMatrixException, NumberIsTooSmallException, ConvergenceException {
        this.validateSummary(statsA);
        this.validateSummary(statsB);
        return this.computeWelchPValue(statsA.getMean(), statsB.getMean(), statsA.getVariance(), statsB.getVariance(), statsA.getCount(), statsB.getCount());
    }

    /**
     * Pooled-variance two-sample p-value from arrays; computeWelchPValue supplies the nA+nB-2
     * degrees of freedom.
     */
    public double computeWelchPValueArrays(double[] samplesA, double[] samplesB) throws NullMatrixException, NumberIsTooSmallException, ConvergenceException {
        this.validateSample(samplesA);
        this.validateSample(samplesB);
        return this.computeWelchPValue(SampleStatistics.mean(samplesA), SampleStatistics.mean(samplesB), SampleStatistics.variance(samplesA), SampleStatistics.variance(samplesB), samplesA.length, samplesB.length);
    }

    /**
     * A summary with a count below 2 is rejected, for the same reason as validateSample.
     */
    private void validateSummary(SampleSummary stats) throws NullMatrixException, NumberIsTooSmallException {
        if (stats == null) {
            throw new NullMatrixException();
        } else if (stats.getCount() < 2L) {
            throw new NumberIsTooSmallException(ErrorMessages.INSUFFICIENT_DATA, stats.getCount(), 2, true);
        }
    }

    /**
     * Uses the pooled-variance statistic; countA = 5 and countB = 10 give 13 degrees of freedom.
     */
    public double computeWelchPValue(double meanA, double meanB, double varianceA, double varianceB, double countA, double countB) throws ConvergenceException, OutOfRangeException {
        double pooledStatistic = this.computePooledStatisticValues(meanA, meanB, varianceA, varianceB, countA, countB);
        double absStatistic = MathUtil2.abs(pooledStatistic);
        double df = countA + countB - 2.0;
        StudentTDistribution tDist = new StudentTDistribution(null, df);
        return 2.0 * tDist.cumulativeProbability(-absStatistic);
    }

    /**
     * Unequal-variance two-sample t statistic from summaries.
     */
    public double computeWelchStatisticSummary(SampleSummary statsA, SampleSummary statsB) throws NullMatrixException, NumberIsTooSmallException {
        this.validateSummary(statsA);
        this.validateSummary(statsB);
        return this.computeWelchStatistic(statsA.getMean(), statsB.getMean(), statsA.getVariance(), statsB.getVariance(), statsA.getCount(), statsB.getCount());
    }

    /**
     * Paired t statistic: the difference mean and variance from SampleStatistics are standardized
     * against 0 with n taken from samplesA.
     */
    public double computeEffectSize(double[] samplesA, double[] samplesB) throws NullMatrixException, EmptyMatrixException, DimensionException, NumberIsTooSmallException {
        this.validateSample(samplesA);
        this.validateSample(samplesB);
        double mean = SampleStatistics.meanDifference(samplesA, samplesB);
        double variance = SampleStatistics.varianceDifference(samplesA, samplesB, mean);
        return this.computeStandardized(mean, 0.0, variance, samplesA.length);
    }

    /**
     * Zero variance gives an infinite statistic, or NaN when the two means are equal.
     */
    public double computeStandardized(double sampleMean, double referenceMean, double variance, double sampleSize) {
        return (sampleMean - referenceMean) / MathUtil2.sqrt(variance / sampleSize);
    }

    /**
     * One-sample t statistic from a raw array.
     */
    public double computeStandardizedSample(double referenceMean, double[] values) throws NullMatrixException, NumberIsTooSmallException {
        this.validateSample(values);
        return this.computeStandardized(SampleStatistics.mean(values), referenceMean, SampleStatistics.variance(values), values.length);
    }

    /**
     * For a mean gap of 2, variances 4 and 9, and counts 5 and 10, the standard error is √1.7 ≈
     * 1.304 and t ≈ 1.534.
     */
    public double computeWelchStatistic(double meanA, double meanB, double varianceA, double varianceB, double countA, double countB) {
        return (meanA - meanB) / MathUtil2.sqrt(varianceA / countA + varianceB / countB);
    }

    /**
     * The level is compared against a p-value, so it must lie in (0, 0.5]; 0 and anything above
     * 0.5 are rejected.
     */
    private void validateAlpha(double alpha) throws IndexOutOfRangeException {
        if (alpha <= 0.0 || alpha > 0.5) {
            throw new IndexOutOfRangeException(ErrorMessages.SIGNIFICANCE_LEVEL_OUT_OF_RANGE, alpha, 0.0, 0.5);
        }
    }

    /**
     * Paired decision through computeEffectPValue.
     */
    public boolean isSignificantEffect(double[] samplesA, double[] samplesB, double confidenceLevel) throws NullMatrixException, EmptyMatrixException, DimensionException, NumberIsTooSmallException, IndexOutOfRangeException, ConvergenceException {
        this.validateAlpha(confidenceLevel);
        return this.computeEffectPValue(samplesA, samplesB) < confidenceLevel;
    }

    /**
     * Two-sample decision through computeWelchPValueArrays, which uses the pooled-variance
     * statistic with nA+nB-2 degrees of freedom.
     */
    public boolean isSignificantPair(double[] samplesA, double[] samplesB, double confidenceLevel) throws NullMatrixException, NumberIsTooSmallException, IndexOutOfRangeException, ConvergenceException {
        this.validateAlpha(confidenceLevel);
        return this.computeWelchPValueArrays(samplesA, samplesB) < confidenceLevel;
    }

    /**
     * Unequal-variance p-value: the computeWelchStatistic statistic with the fractional degrees of
     * freedom from computeRatio.
     */
    public double pooledPValue(double meanA, double meanB, double varianceA, double varianceB, double countA, double countB) throws ConvergenceException, OutOfRangeException {
        double welchStatistic = this.computeWelchStatistic(meanA, meanB, varianceA, varianceB, countA, countB);
        double absStatistic = MathUtil2.abs(welchStatistic);
        double df = this.computeRatio(varianceA, varianceB, countA, countB);
        StudentTDistribution tDist = new StudentTDistribution(null, df);
        return 2.0 * tDist.cumulativeProbability(-absStatistic);
    }

    /**
     * Unequal-variance p-value from summaries.
     */
    public double computePooledPValueSummary(SampleSummary statsA, SampleSummary statsB) throws NullMatrixException, NumberIsTooSmallException, ConvergenceException {
        this.validateSummary(statsA);
        this.validateSummary(statsB);
        return this.pooledPValue(statsA.getMean(), statsB.getMean(), statsA.getVariance(), statsB.getVariance(), statsA.getCount(), statsB.getCount());
    }

    public double computePooledStatisticValues(double meanA, double meanB, double varianceA, double varianceB, double countA, double countB) {
        // For variances 4 and 9 with counts 5 and 10: (4·4 + 9·9)/13 ≈ 7.46, so the standard error
        // is √(7.46·0.3) ≈ 1.496.
        double pooledVariance = ((countA - 1.0) * varianceA + (countB - 1.0) * varianceB) / (countA + countB - 2.0);
        return (meanA - meanB) / MathUtil2.sqrt(pooledVariance * (1.0 / countA + 1.0 / countB));
    }

    /**
     * Unequal-variance p-value from raw arrays.
     */
    public double computePooledPValueArrays(double[] samplesA, double[] samplesB) throws NullMatrixException, NumberIsTooSmallException, ConvergenceException {
        this.validateSample(samplesA);
        this.validateSample(samplesB);
        return this.pooledPValue(SampleStatistics.mean(samplesA), SampleStatistics.mean(samplesB), SampleStatistics.variance(samplesA), SampleStatistics.variance(samplesB), samplesA.length, samplesB.length);
    }

    /**
     * Pooled-variance two-sample t statistic from raw arrays.
     */
    public double computeTestStatistic(double[] samplesA, double[] samplesB) throws NullMatrixException, NumberIsTooSmallException {
        this.validateSample(samplesA);
        this.validateSample(samplesB);
        return this.computePooledStatisticValues(SampleStatistics.mean(samplesA), SampleStatistics.mean(samplesB), SampleStatistics.variance(samplesA), SampleStatistics.variance(samplesB), samplesA.length, samplesB.length);
    }
}
