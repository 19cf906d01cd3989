package unnamed;

/**
 * A part of a line of space: the line, and the set of intervals (in the line's own abscissa) that the part covers.
 */
public class LineSubset {

    private final GreatCircle line;

    private final IntervalSet remainingRegion;

    /**
     * Stores the line and the region as given, without copying.
     */
    public LineSubset(GreatCircle line, IntervalSet remainingRegion) {
        this.line = line;
        this.remainingRegion = remainingRegion;
    }
}
