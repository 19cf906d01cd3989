package unnamed;

/**
 * A region of a space, held as a {@link BspTree} whose leaves say whether their cell is inside.
 *
 * @param <S> the space
 */
public interface Scalar<S extends Numeric> {

    /** @return true if the sub-tree starting at the node holds no inside cell */
    boolean test(BspTree<S> node);

    /** @return a region of the same kind built on the tree */
    Scalar<S> buildNewRegion(BspTree<S> tree);

    /** @return the projection of the point on the boundary of the region, with its signed distance to it */
    WeightedPair<S> project(Point4<S> point);
}
