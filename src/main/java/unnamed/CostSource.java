package unnamed;

/**
 * Something whose cost (its fitness) can be worked out.
 */
public interface CostSource {

    /**
     * Works out the cost (fitness) of this object.
     */
    double computeCost();
}
