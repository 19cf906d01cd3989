/*
 * Per-pixel operation that reduces a ComplexValue or Region pixel to one double using a shared
 * scalar operator, then wraps the result as a NumberValue. Any other pixel type causes an
 * IllegalArgumentException naming its class, and column and row are not used.
 */
package unnamed;

public final class ScalarTransform extends UnaryOperatorBase {
    private static final ScalarOperator operator = new ReferenceEqualityFilter();

    public ScalarTransform() {
    }

    /**
     * A null pixel fails both instanceof tests and throws NullPointerException while the message
     * is being built.
     */
    public Pixel evaluate( int column, int row, Pixel pixel) {
        double result;
        if (pixel instanceof ComplexValue) {
            result = MathOps.apply((ComplexValue) pixel, operator);
        } else if (pixel instanceof Region) {
            result = MathOps.apply((Region) pixel, operator);
        } else {
            throw new IllegalArgumentException(HeaderReader.decodeText("")
                    + pixel.getClass().getName() + MatrixInverse.decodeText(""));
        }
        return new NumberValue(result);
    }
}
