/*
 * Orders SimplexPoint values for a SimplexSearch: ascending under MINIMIZE, descending otherwise,
 * with nulls placed last.
 */
package unnamed;

import java.util.Comparator;

public class NumberComparator implements Comparator<SimplexPoint> {
	public final SimplexSearch optimizer;

	public NumberComparator(SimplexSearch optimizer) {
		this.optimizer = optimizer;
	}

	public int compare(SimplexPoint first, SimplexPoint second) {
		if (first == null) {
			// A null compares greater than any point, so nulls sort to the end in both modes.
			return second == null ? 0 : 1;
		} else if (second == null) {
			return -1;
		} else {
			double firstValue = first.getValue().doubleValue();
			double secondValue = second.getValue().doubleValue();
			// Double.compare ranks NaN above every number, so NaN points go last when minimizing
			// and first otherwise.
			return this.optimizer.getOptimizerType() == OptimizerType.MINIMIZE ? Double.compare(firstValue, secondValue) : Double.compare(secondValue, firstValue);
		}
	}
}
