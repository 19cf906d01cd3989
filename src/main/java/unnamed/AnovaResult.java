package unnamed;

/**
 * Result of a one-way ANOVA: the degrees of freedom between and within groups, the F statistic,
 * and the p-value where one was computed.
 */
public class AnovaResult {

    private final int dfbg;
    private final int dfwg;
    private final double f;
    /**
     * Null when no p-value was computed.
     */
    private final Double pValue;

    public AnovaResult(int dfbg, int dfwg, double f, Double pValue) {
        this.dfbg = dfbg;
        this.dfwg = dfwg;
        this.f = f;
        this.pValue = pValue;
    }

    /**
     * The accessors are static and take the result; there is no accessor for the p-value.
     */
    public static double getFStatistic(AnovaResult stats) {
        return stats.f;
    }

    public static int getNumeratorDf(AnovaResult stats) {
        return stats.dfbg;
    }

    public static int getDenominatorDf(AnovaResult stats) {
        return stats.dfwg;
    }
}
