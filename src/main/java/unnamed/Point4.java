package unnamed;

/**
 * A point of a space.
 *
 * @param <S> the space
 */
public interface Point4<S extends Numeric> {

    Numeric getSpace();

    boolean isNaN();

    /**
     * Accepts only points of the same space type S.
     */
    double distance(Point4<S> p);
}
