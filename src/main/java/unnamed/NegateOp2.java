/*
 * Singleton unary operator that reads the pixel at the given coordinates as a double and returns
 * its negation, or returns the error pixel when reading fails.
 */
package unnamed;

public final class NegateOp2 extends UnaryOperatorBase {

    public Pixel evaluate(int me, int ye, Pixel pixel) {
        double value;
        try {
            Pixel source = Arithmetic.readPixel(pixel, me, ye);
            value = Arithmetic.asDouble(source);
        } catch (EvalException2 ee) {
            return ee.getErrorType();
        }

        // Zero maps to the shared ZERO, so -0.0 is never produced.
        if (value == 0.0d) {
            return NumberValue.ZERO;
        }

        return new NumberValue(-value);
    }

    public static final CoordinateSelector INSTANCE = new NegateOp2();

    private NegateOp2() {
    }
}
