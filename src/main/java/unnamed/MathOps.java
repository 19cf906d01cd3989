/*
 * Counts the cells that pass a predicate. A single reference counts as 0 or 1, an area is tested
 * cell by cell row by row, and the apply overloads forward to countMatches.
 */
package unnamed;

/**
 * Counts the cells of a reference or area whose values pass a test.
 */
public final class MathOps {

    private MathOps() {
    }

    public static int countMatches(ComplexValue ref, ScalarOperator predicate) {
        return predicate.matches(ref.getValue()) ? 1 : 0;
    }

    public static int countMatches(Region area, ScalarOperator predicate) {
        int result = 0;
        int height = area.getHeight();
        int width = area.getWidth();
        // A 2-by-3 area with three passing cells gives 3; an empty area gives 0.
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                if (predicate.matches(area.getPixel(r, c))) {
                    result++;
                }
            }
        }
        return result;
    }

    public static int apply(ComplexValue ref, ScalarOperator predicate) {
        return countMatches(ref, predicate);
    }

    public static int apply(Region area, ScalarOperator predicate) {
        return countMatches(area, predicate);
    }
}
