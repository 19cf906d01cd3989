package unnamed;

/**
 * Draws random vectors, such as the directions of a {@link WeightedLookup}'s estimators.
 */
public interface VectorGenerator {

    double[] generate();
}
