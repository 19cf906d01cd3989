package unnamed;

/** A segment of a {@link SegmentList2}. */
public interface PathSegment {

    /** The kind of the segment. */
    int getType();
}
