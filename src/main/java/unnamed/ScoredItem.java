package unnamed;

/**
 * An item that carries a score, by which {@link WeightedComparator} orders it.
 */
public interface ScoredItem {

    /**
     * The score WeightedComparator compares items by.
     */
    double getValue();
}
