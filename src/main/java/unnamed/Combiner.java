package unnamed;

/**
 * Interface for combiner algorithms, which merge two nodes.
 *
 */
public interface Combiner {

    /**
     * Merges the given nodes.
     *
     * @param n1 the first tree node
     * @param n2 the second tree node
     *
     * @return the result of the merging
     *
     * @throws LocalizedArgumentException if an argument cannot be handled by the method.
     */
    Pair3 merge(CostNode n1, CostNode n2)
    throws LocalizedArgumentException;

}
