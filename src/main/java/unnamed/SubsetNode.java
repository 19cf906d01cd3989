package unnamed;

/**
 * The common base of sub-hyperplanes: a hyperplane of space S and the region of its own space T (one dimension down)
 * that the part covers.
 *
 * @param <S> the space the hyperplane lives in
 * @param <T> the space of the hyperplane itself
 */
public abstract class SubsetNode<S extends Numeric, T extends Numeric> implements Operation<S> {

    private final Orientable<S> plane;

    private final Scalar<T> scalar;

    protected SubsetNode(Orientable<S> plane, Scalar<T> scalar) {
        this.plane = plane;
        this.scalar = scalar;
    }

    /** @return a sub-hyperplane of the same kind on the given hyperplane and region */
    public abstract SubsetNode<S, T> create(Orientable<S> plane, Scalar<T> scalar);

    public Orientable<S> getPlane() {
        return plane;
    }

    /** @return the region of the hyperplane that this part covers */
    public Scalar<T> getScalar() {
        return scalar;
    }

    /**
     * The region is passed on as is, not copied; only the hyperplane goes through asOrientable,
     * and create keeps the subclass's own kind.
     */
    public SubsetNode<S, T> copy() {
        return create(plane.asOrientable(), scalar);
    }
}
