/*
 * Orders items by numeric value: ascending for MINIMIZE and descending for any other direction.
 * Nulls always sort after non-null items.
 */
package unnamed;

import java.util.Comparator;

public class MvOrderComparator implements Comparator<LabelText2> {
    public final SortKeyProvider sortKey;
    public final SortDirection order;

    public MvOrderComparator(SortKeyProvider sortKey, SortDirection order) {
        this.sortKey = sortKey;
        this.order = order;
    }

    public int compare(LabelText2 first, LabelText2 second) {
        // Two nulls compare as equal.
        if (first == null) {
            return (second == null) ? 0 : 1;
        } else if (second == null) {
            return -1;
        }

        final double v1 = first.getValue();
        final double v2 = second.getValue();

        int result;
        if (order == SortDirection.MINIMIZE) {
            // Double.compare ranks NaN above every number, so NaN sorts last when minimizing and
            // first otherwise.
            result = Double.compare(v1, v2);
        } else {
            result = Double.compare(v2, v1);
        }

        return result;
    }
}
