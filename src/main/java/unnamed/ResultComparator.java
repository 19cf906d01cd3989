package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the results of the starts of a {@link MultiStartOptimizer}: best first for the goal, failed
 * starts ({@code null}) last.
 */
@Deprecated
public class ResultComparator implements Comparator<OptimumResult>, Serializable {

    private static final long serialVersionUID = 20120513L;

    private final SortDirection goal;

    public ResultComparator(MultiStartOptimizer<?> optimizer, SortDirection goal) {
        this.goal = goal;
    }

    public int compare(OptimumResult o1, OptimumResult o2) {
        if (o1 == null) {
            return (o2 == null) ? 0 : 1;
        } else if (o2 == null) {
            return -1;
        }
        final double v1 = o1.getValue();
        final double v2 = o2.getValue();
        return (goal == SortDirection.MINIMIZE) ? Double.compare(v1, v2) : Double.compare(v2, v1);
    }
}
