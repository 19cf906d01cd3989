package unnamed;

/**
 * Picks the XMP segments.
 */
public final class RemovePredicate implements SegmentPredicate
{
    public boolean evaluate(final JpegSegment object)
    {
        // True only for segments that report themselves as XMP.
        return object.isXmp();
    }
}
