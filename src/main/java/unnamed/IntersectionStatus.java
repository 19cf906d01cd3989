package unnamed;

/**
 * Whether the closest points of the lines through two segments could be found (see
 * {@link LineSegment2#intersect(LineSegment2)}): NONE for a segment of zero length or parallel segments.
 */
public enum IntersectionStatus {
    /**
     * NONE stands for both degenerate and parallel segments.
     */
    NONE, FOUND
}
