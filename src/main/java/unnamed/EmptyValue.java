package unnamed;

/**
 * A source that returns the same value for every position
 */
public final class EmptyValue extends ColorSource {

    @Override
    public Pixel getColor(final int x, final int y) {
        return BooleanValue3.TRUE;
    }
}
