package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules on cell ranges ({@link Span}): the range that encloses two, and merging a list of ranges where one holds
 * another or two sit side by side with the same edges. A bound of -1 stands for a whole row or column.
 */
public final class SpanUtils {

    private static final int NO_INTERSECTION = 1;
    private static final int OVERLAP = 2;
    private static final int INSIDE = 3;
    private static final int ENCLOSES = 4;

    private SpanUtils() {
    }

    /** The smallest range that holds both; a copy of {@code range} when {@code prev} is null. */
    public static Span link(Span range, Span prev) {
        if (prev == null) {
            return range.copy();
        }
        // For example, rows 2-4 with rows 7-9 give rows 2-9, and the columns are joined the same
        // way.
        return new Span(Math.min(range.getFirstRow(), prev.getFirstRow()), Math.max(range.getLastRow(), prev.getLastRow()),
                Math.min(range.getFirstColumn(), prev.getFirstColumn()), Math.max(range.getLastColumn(), prev.getLastColumn()));
    }

    /** The ranges merged: a range inside another is dropped, and ranges sharing a whole edge become one. */
    public static Span[] copy(Span[] ranges) {
        // An empty input gives an empty array; a single range is returned as a one-element copy.
        if (ranges.length < 1) {
            return new Span[0];
        }
        List<Span> list = new ArrayList<>(Arrays.asList(ranges));
        // Passes repeat until one merges nothing, because a merged range may now border or hold a
        // range checked earlier.
        while (list.size() > 1) {
            boolean merged = false;
            for (int i = 0; i < list.size(); i++) {
                Span range1 = list.get(i);
                for (int j = i + 1; j < list.size(); j++) {
                    Span result = merge(range1, list.get(j));
                    if (result == null) {
                        continue;
                    }
                    merged = true;
                    // Later pairs in this pass compare against the merged range, not the original.
                    range1 = result;
                    list.set(i, result);
                    // The index is stepped back so the element that moves into slot j is not
                    // skipped.
                    list.remove(j--);
                }
            }
            if (!merged) {
                break;
            }
        }
        return list.toArray(new Span[0]);
    }

    private static Span merge(Span a, Span b) {
        switch (intersect(a, b)) {
            case NO_INTERSECTION:
                // Ranges that are apart merge only when they touch along a whole edge. For
                // example, rows 0-4 and rows 5-9 with equal columns become rows 0-9.
                return sharesEdge(a, b) ? link(a, b) : null;
            case INSIDE:
                return a;
            case ENCLOSES:
                return b;
            // Ranges that partly overlap are left as they are.
            default:
                return null;
        }
    }

    private static int intersect(Span a, Span b) {
        // Any gap on either axis means the ranges share no cell.
        if (lt(b.getLastRow(), a.getFirstRow()) || lt(a.getLastRow(), b.getFirstRow())
                || lt(b.getLastColumn(), a.getFirstColumn()) || lt(a.getLastColumn(), b.getFirstColumn())) {
            return NO_INTERSECTION;
        }
        if (contains(a, b)) {
            return INSIDE;
        }
        if (contains(b, a)) {
            return ENCLOSES;
        }
        return OVERLAP;
    }

    private static boolean contains(Span outer, Span inner) {
        return le(outer.getFirstRow(), inner.getFirstRow()) && le(inner.getLastRow(), outer.getLastRow())
                && le(outer.getFirstColumn(), inner.getFirstColumn()) && le(inner.getLastColumn(), outer.getLastColumn());
    }

    private static boolean sharesEdge(Span a, Span b) {
        // The firstRow > 0 guard stops row 0 from counting as next to a last row of -1. The column
        // test below uses the same guard.
        if (a.getFirstRow() > 0 && a.getFirstRow() - 1 == b.getLastRow()
                || b.getFirstRow() > 0 && b.getFirstRow() - 1 == a.getLastRow()) {
            return a.getFirstColumn() == b.getFirstColumn() && a.getLastColumn() == b.getLastColumn();
        }
        if (a.getFirstColumn() > 0 && a.getFirstColumn() - 1 == b.getLastColumn()
                || b.getFirstColumn() > 0 && b.getFirstColumn() - 1 == a.getLastColumn()) {
            return a.getFirstRow() == b.getFirstRow() && a.getLastRow() == b.getLastRow();
        }
        return false;
    }

    private static boolean lt(int a, int b) {
        // -1 compares greater than every other bound. A -1 on the left is never smaller, and a -1
        // on the right is larger than any real index.
        return a == -1 ? false : b == -1 ? true : a < b;
    }

    private static boolean le(int a, int b) {
        return a == b || lt(a, b);
    }
}
