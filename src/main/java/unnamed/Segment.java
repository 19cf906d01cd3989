package unnamed;

/**
 * A segment of the plane: its two end points and the line ({@link PlaneLine}) it lies on.
 */
public class Segment {

    private final EuclideanVector2 start;

    private final EuclideanVector2 end;

    private final PlaneLine line;

    /**
     * The end points aren't checked against the line; callers keep them consistent.
     */
    public Segment(EuclideanVector2 start, EuclideanVector2 end, PlaneLine line) {
        this.start = start;
        this.end = end;
        this.line = line;
    }

    /** @return the line the segment lies on */
    public PlaneLine buildTriangle() {
        return line;
    }
}
