package unnamed;

import java.util.Collection;

/**
 * The attribute an internal node of a region's {@link BspTree} holds once its boundary is known: the part of the
 * node's cut that has the outside on its plus side (first), the part that has the inside on its plus side (second),
 * and the nodes whose cuts split the boundary parts (the candidates for their neighbours).
 *
 * @param <S> the space
 */
public class Pair2<S extends Numeric> {

    private final Operation<S> first;

    private final Operation<S> second;

    private final Collection<BspTree<S>> candidates;

    /**
     * Keeps the three values as given. The collection is not copied, so later changes to it show
     * through getCandidates.
     */
    public Pair2(Operation<S> first, Operation<S> second, Collection<BspTree<S>> candidates) {
        this.first = first;
        this.second = second;
        this.candidates = candidates;
    }

    public Operation<S> getFirst() {
        return first;
    }

    public Operation<S> getSecond() {
        return second;
    }

    public Collection<BspTree<S>> getCandidates() {
        return candidates;
    }
}
