package unnamed;

/**
 * Visits the nodes of a {@link BspTree} (see {@link BspTree#visit(Accumulator)}).
 *
 * @param <S> the space
 */
public interface Accumulator<S extends Numeric> {

    /** @return the order in which the parts of the internal node are visited */
    Result2 getResult(BspTree<S> node);

    /** Visits an internal node (one that holds a cut). */
    void reset(BspTree<S> node);

    /** Visits a leaf node. */
    void finish(BspTree<S> node);
}
