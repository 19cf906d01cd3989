/*
 * Accepts a JpegSegment exactly when its isExif() returns true.
 */
package unnamed;

public final class FlagPredicate implements SegmentPredicate
{
    public boolean evaluate(final JpegSegment object)
    {
        return object.isExif();
    }
}
