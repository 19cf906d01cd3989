package unnamed;

/**
 * A part of a hyperplane (a sub-hyperplane): the cut held by a node of a {@link BspTree}.
 *
 * @param <S> the space
 */
public interface Operation<S extends Numeric> {

    /** @return the hyperplane this part lies in */
    Orientable<S> getPlane();

    /** @return the parts of this sub-hyperplane on the plus and on the minus side of the hyperplane */
    SplitResult<S> split(Orientable<S> hyperplane);

    /** @return true if this part is empty */
    boolean isTerminal();

    /** @return the size of this part */
    double getThreshold();

    /** @return a copy of this part */
    Operation<S> copy();
}
