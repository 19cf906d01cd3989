package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Implements one-way ANOVA (F-test) statistics.
 * <p/>
 * Tests for differences between two or more means:
 * <ul>
 * <li> The one-way ANOVA tests the null hypothesis that
 * {@code n >= 2} groups have the same mean.
 * The groups represent n treatments applied individually
 * to a body of subjects to see if the different groups created from the subjects have
 * "material differences".
 * </li>
 * <li> ANOVA generates an {@code F} statistic that compares the variance
 * among the treatment means to the variance within the treatments.
 * A large F value is evidence that the means are not the same.</li>
 * </ul>
 */
public class FTestCalculator {

    /**
     * Construct a FTestCalculator
     */
    public FTestCalculator() {
    }


    public double statistic(Collection<double[]> observedBins)
            throws NullMatrixException, DimensionMismatchException {
        AnovaResult statistics = buildStatistics(observedBins);
        return AnovaResult.getFStatistic(statistics);
    }

    public double anovaPValue(Collection<GroupStats> categoryData,
                              boolean allowOneElementData)
            throws NullMatrixException, DimensionMismatchException,
            OptimizationException, ConvergenceException {

        AnovaResult stats = computeAnova(categoryData, allowOneElementData);

        // No try-catch or advertised exception because args are valid
        InvScaledChiSquared distribution = new InvScaledChiSquared(null,
                AnovaResult.getNumeratorDf(stats), AnovaResult.getDenominatorDf(stats));

        return 1.0 - distribution.cumulativeProbability(AnovaResult.getFStatistic(stats));
    }



    public boolean isSignificant(Collection<double[]> observedBins,
                                 double alpha)
            throws NullMatrixException, DimensionMismatchException,
            IndexOutOfRangeException, OptimizationException,
            ConvergenceException {
        if ((alpha <= 0) || (alpha > 0.5)) {
            throw new IndexOutOfRangeException(
                    ErrorMessages.ARGUMENT_OUT_OF_RANGE,
                    alpha, 0, 0.5);
        }
        return (pValue(observedBins) < alpha);
    }


    public double pValue(Collection<double[]> observedBins)
            throws NullMatrixException, DimensionMismatchException,
            OptimizationException, ConvergenceException {
        AnovaResult stats = buildStatistics(observedBins);
        // No try-catch or advertised exception because args are valid
        InvScaledChiSquared distribution = new InvScaledChiSquared(null,
                AnovaResult.getNumeratorDf(stats), AnovaResult.getDenominatorDf(stats));
        return 1.0 - distribution.cumulativeProbability(AnovaResult.getFStatistic(stats));
    }

    private AnovaResult computeAnova(Collection<GroupStats> categoryData,
                                     boolean allowOneElementData)
            throws NullMatrixException, DimensionMismatchException {

        MatrixValidator.check(categoryData);

        if (!allowOneElementData) {
            //check if we have enough groups
            if (categoryData.size() < 2) {
                throw new DimensionMismatchException(
                        ErrorMessages.ONE_WAY_ANOVA_SHOWS_INSUFFICIENT_DATA,
                        categoryData.size(), 2);
            }

            //check if each group has at least 2 data entries
            for (GroupStats array : categoryData) {
                if (array.getCount() <= 1) {
                    throw new DimensionMismatchException(
                            ErrorMessages.SAMPLE_SIZE_TOO_SMALL,
                            (int) array.getCount(), 2);
                }
            }
        }

        //within group degrees of freedom
        int dfwg = 0;

        double sswg = 0d; // sum of squares within groups
        double totsum = 0; // grand sum of all values
        double totsumsq = 0; // sum of squares of all values

        int num = 0;

        for (GroupStats group : categoryData) {

            double sum = group.getSum(); // this group sum
            double ssq = group.getSumOfSquares(); // sum of squares of the group
            int num_i = (int) group.getCount(); // number of elements in the ith group

            num += num_i;
            totsum += sum;
            totsumsq += ssq;

            //within group degrees of freedom
            dfwg += (num_i - 1);

            //squared deviations of this group from its own mean
            double ss = ssq - (sum * sum) / num_i;
            sswg += ss;
        }

        //total sum of squares
        double sst = totsumsq - (totsum * totsum) / num;

        //sum of squares between groups = total - within
        double ssbg = sst - sswg;

        // calculate the between groups degrees of freedom
        int dfbg = categoryData.size() - 1;

        //calculate the mean square for groups
        double msbg = ssbg / dfbg;

        //calculate the mean square within groups
        double mswg = sswg / dfwg;

        //calculate the ratio of the mean square between groups and
        //mean square within groups (F statistic)
        double f = msbg / mswg;

        return new AnovaResult(dfbg, dfwg, f, null);
    }

    private AnovaResult buildStatistics(Collection<double[]> categoryData)
            throws NullMatrixException, DimensionMismatchException {

        MatrixValidator.check(categoryData);

        //create summary statistics for each group
        Collection<GroupStats> stats = new ArrayList<GroupStats>(categoryData.size());

        for (double[] array : categoryData) {

            GroupStats rv = new GroupStats();
            stats.add(rv);

            for (double val : array) {
                // add element to the statistic
                rv.add(val);
            }

        }

        return computeAnova(stats, false);
    }
}
