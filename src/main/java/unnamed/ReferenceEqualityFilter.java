package unnamed;

public final class ReferenceEqualityFilter implements ScalarOperator
{
    public boolean accept(final Pixel pixel) {
        return pixel == PixelConstants.SENTINEL;
    }
}
