package unnamed;

/**
 * A function of one component of each of two vectors, summed over the components.
 */
public interface BinaryFunction {

    /**
     * The term for one pair of components; summing is left to the caller.
     */
    double apply(double x, double y);
}
