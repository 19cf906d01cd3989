/*
 * Orders OffsetRecord objects by ascending offset through a single shared comparator instance.
 */
package unnamed;

import java.util.Comparator;

public final class OffsetComparator implements Comparator {

    public static final Comparator INSTANCE = new OffsetComparator();

    public int compare(Object o1, Object o2) {
        // Arguments that are not OffsetRecord objects throw ClassCastException.
        return compareByOffset((OffsetRecord) o1, (OffsetRecord) o2);
    }

    private OffsetComparator() {
    }

    public static int compareByOffset(OffsetRecord p0, OffsetRecord p1) {
        // The result is negative when p0 has the smaller offset; offsets 3 and 8 give -5.
        return p0.getOffset() - p1.getOffset();
    }
}
