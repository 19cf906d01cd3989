/*
 * A BaseSegment of the given length that keeps a reference to its owner and supplies null as its
 * default SegmentInfo.
 */
package unnamed;

public class OwnedSegment extends BaseSegment {
    public final SegmentOwner owner;

    @Override
    public SegmentInfo createDefault() {
        return null;
    }

    public OwnedSegment(SegmentOwner owner, int segmentLength) {
        super(segmentLength);

        this.owner = owner;
    }
}
