/*
 * Supplies a Euclidean distance function and returns the same instance on every call.
 */
package unnamed;

public final class DefaultProvider extends VectorOperation {
    private static final BinaryFunction FACTORY = new EuclideanDistance();

    @Override
    public BinaryFunction createDistanceFunction() {
        return FACTORY;
    }
}
