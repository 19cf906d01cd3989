package unnamed;

/**
 * A hyperplane of a space: it splits the space in a plus side and a minus side, and cuts the nodes of a
 * {@link BspTree}.
 *
 * @param <S> the space
 */
public interface Orientable<S extends Numeric> {

    /** @return a copy of this hyperplane (immutable hyperplanes may return themselves) */
    Orientable<S> asOrientable();

    /** @return the signed offset of the point: positive on the plus side, negative on the minus side */
    double computeSignedDistance(Point4<S> point);

    /** @return the projection of the point on this hyperplane */
    Point4<S> toPoint(Point4<S> point);

    /** @return the tolerance below which points are taken as on the hyperplane */
    double getTolerance();

    /** @return true if both hyperplanes have their plus sides on the same side */
    boolean isSameDirection(Orientable<S> other);

    /** @return a sub-hyperplane covering the whole hyperplane */
    Operation<S> getIterator();

    /** @return a region covering the whole space */
    Scalar<S> toVector();
}
