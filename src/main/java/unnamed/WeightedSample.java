package unnamed;

import java.util.Map;

/**
 * One estimator of a {@link WeightedLookup}: a direction, and the sample that lit it most with its weight.
 */
public class WeightedSample {

    private final QueryKey direction;

    private double weight;

    private Map.Entry<QueryKey, Double> entry;

    public WeightedSample(double[] direction) {
        this.direction = new ArrayInput(direction);
    }

    public QueryKey getDirection() {
        return direction;
    }

    /** Forgets the sample and its weight. */
    public void reset() {
        weight = 0;
        entry = null;
    }

    /** Keeps the sample if it weighs more than the one kept. */
    public void add(double weight, Map.Entry<QueryKey, Double> entry) {
        // Strictly greater: ties keep the earlier sample, and since weight starts at 0, a sample
        // weighing 0 or less is never kept.
        if (weight > this.weight) {
            this.weight = weight;
            this.entry = entry;
        }
    }

    public double getWeight() {
        return weight;
    }

    public Map.Entry<QueryKey, Double> getEntry() {
        return entry;
    }
}
