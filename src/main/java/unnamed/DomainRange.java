package unnamed;

/**
 * Decides that a search has converged when each value changed by no more than a relative or an absolute threshold.
 */
public class DomainRange {

    private final double relativeThreshold;

    private final double absoluteThreshold;

    public DomainRange(double relativeThreshold, double absoluteThreshold) {
        this.relativeThreshold = relativeThreshold;
        this.absoluteThreshold = absoluteThreshold;
    }

    /**
     * current needs at least previous.length entries; empty arrays count as converged.
     */
    public boolean converged(int iteration, double[] previous, double[] current) {
        for (int i = 0; i < previous.length; i++) {
            final double p = previous[i];
            final double c = current[i];
            final double difference = MathUtil.abs(p - c);
            final double size = MathUtil.max(MathUtil.abs(p), MathUtil.abs(c));
            // A value fails only when it exceeds both thresholds, so meeting either one is enough.
            if (difference > size * relativeThreshold && difference > absoluteThreshold) {
                return false;
            }
        }
        return true;
    }
}
