package unnamed;

/**
 * Maps a Region to its size, a ComplexValue to 1 and anything else to
 * PixelConstants.FALLBACK.
 *
 */
public final class PatternMapper extends UnaryOperatorBase {
    
    public Pixel evaluate(int source, int x, Pixel v) {
        if (!(v instanceof Region) && !(v instanceof ComplexValue)) {
            return PixelConstants.FALLBACK;
        }
        return new NumberValue((v instanceof Region) ? ((Region) v).getSize() : 1);
    }
}
