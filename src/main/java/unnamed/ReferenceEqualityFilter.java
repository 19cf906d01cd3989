package unnamed;

public final class ReferenceEqualityFilter implements ScalarOperator
{
    public boolean matches(final Pixel pixel) {
        return pixel == PixelConstants.SENTINEL;
    }
}
