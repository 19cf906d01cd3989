package unnamed;

/** The reader that owns a segment of a raw image ({@link JpegHeaderStream}, {@link OwnedSegment}); the segments use none of its members. */
public interface SegmentOwner {
}
