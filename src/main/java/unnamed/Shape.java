package unnamed;

/**
 * A space T embedded in a bigger space S (a line in space, a plane in space): it maps points of S to their
 * coordinates in T and back.
 *
 * @param <S> the embedding space
 * @param <T> the embedded space
 */
public interface Shape<S extends Numeric, T extends Numeric> {

    /** @return the coordinates in the embedded space of the (projected) point of the embedding space */
    Point4<T> intersectWithProbe(Point4<S> point);

    /** @return the point of the embedding space at the coordinates given in the embedded space */
    Point4<S> intersectProbe(Point4<T> point);
}
