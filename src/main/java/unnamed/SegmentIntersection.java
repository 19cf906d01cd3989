package unnamed;

/**
 * The result of intersecting two line segments: the kind of meeting and, where they cross, the crossing point.
 */
public class SegmentIntersection {

    private final IntersectionKind type;

    private final PlaneVector pos;

    /**
     * Stores both values as given; the position matters only for crossings.
     */
    public SegmentIntersection(IntersectionKind type, PlaneVector pos) {
        this.type = type;
        this.pos = pos;
    }
}
