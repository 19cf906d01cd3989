package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Source of results whose order is set by a comparator.
 */
public abstract class SortedSource {

    public static final Comparator<? super Edge> DEFAULT_COMPARATOR = new DescendingComparator();

    public Comparator<? super Edge> comparator = DEFAULT_COMPARATOR;

    /**
     * Retrieves the <code>Comparator</code> used to order results.
     *
     * @return the <code>Comparator</code>, as set by
     * {@link #setComparator(java.util.Comparator) setComparator}
     */
    public Comparator<? super Edge> getComparator() {
        return comparator;
    }

    /**
     * Sets the <code>Comparator</code> used to order results.
     *
     * @param comparator the <code>Comparator</code> to use
     */
    public void setComparator(Comparator<? super Edge> comparator) {
        this.comparator = comparator;
    }

    /**
     * Compute and return results for the given input.
     *
     * @param g the input
     * @return the results
     */
    public abstract List<Engine> computeResults(Edge g);
}
