package unnamed;

/**
 * Summary statistics of a sample: its size, mean and (bias-corrected) variance.
 */
public interface SampleSummary {

    double getMean();

    /**
     * The variance is bias-corrected, divided by the sample size minus one.
     */
    double getVariance();

    /**
     * The count is a long, so it may exceed the int range.
     */
    long getCount();
}
