/*
 * Keeps only the JPEG segments whose isPhotoshop check returns true.
 */
package unnamed;

/**
 * Picks the Photoshop segments.
 */
public final class KeepPredicate implements SegmentPredicate
{
    public boolean evaluate(final JpegSegment object)
    {
        return object.isPhotoshop();
    }
}
