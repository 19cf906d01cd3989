package unnamed;

/**
 * How two line segments of the plane meet (see {@link LineSegment#intersect(LineSegment)}).
 */
public enum IntersectionKind {
    /**
     * One value for each outcome of LineSegment.intersect.
     */
    PARALLEL, INTERSECTING, NON_INTERSECTING
}
