package unnamed;

public final class FlagPredicate implements Predicate
{
    public boolean evaluate(final JpegSegment object)
    {
        return object.isExif();
    }
}
