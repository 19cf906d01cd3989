package unnamed;

/**
 * The result of {@link LineSegment2#intersect(LineSegment2)}: the status and, when FOUND, the segment joining the
 * closest points of the two lines with the parameters of these points along each segment.
 */
public class IntersectionResult {

    private final IntersectionStatus status;

    private final LineSegment2 line;

    private final float[] coefficients;

    private final Engine point;

    public IntersectionResult(IntersectionStatus status, LineSegment2 line) {
        // Without a point, both parameters are 0 and the point is null.
        this(status, line, 0, 0, null);
    }

    /**
     * @param point the point where the lines meet, if known (else null)
     */
    public IntersectionResult(IntersectionStatus status, LineSegment2 line, float mua, float mub, Engine point) {
        this.status = status;
        this.line = line;
        // mua first, then mub: the parameters along the first and the second segment.
        this.coefficients = new float[] {mua, mub};
        this.point = point;
    }
}
