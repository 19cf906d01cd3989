package unnamed;

/**
 * A rectangle of cells in the older form: first row and column, last row and column.
 */
public class ArgumentArray {

    private final int rowFrom;

    private final int colFrom;

    private final int rowTo;

    private final int colTo;

    public ArgumentArray(int rowFrom, int colFrom, int rowTo, int colTo) {
        this.rowFrom = rowFrom;
        this.colFrom = colFrom;
        this.rowTo = rowTo;
        this.colTo = colTo;
    }

    /** The same cells as a {@link Span}. */
    public static Span asSpan(ArgumentArray area) {
        // Span takes rows first: first row, last row, first column, last column, unlike this
        // constructor's order.
        return new Span(area.rowFrom, area.rowTo, area.colFrom, area.colTo);
    }

    public static Span[] toSpans(ArgumentArray[] areas) {
        // Keeps the input order; a null element fails in asSpan.
        Span[] spans = new Span[areas.length];
        for (int i = 0; i < areas.length; i++) {
            spans[i] = asSpan(areas[i]);
        }
        return spans;
    }
}
