package unnamed;

/**
 * The formula function that counts the numbers among its arguments and in the references and regions they name
 * (function 2 of {@link StageDispatcher}). A left-out argument counts as well.
 */
public final class RawCodec implements CoordinateSelector {

    /**
     * It holds no state, so one instance serves every call.
     */
    private static final ScalarOperator NUMBERS = new ScalarOperator() {
        public boolean matches(Pixel value) {
            // Only these values are counted. Anything else among the values is passed over.
            return value instanceof NumberResult || value == PixelConstants.NULL;
        }
    };

    public Pixel select(Pixel[] values, int index0, int index1) {
        return DeltaCodec.count(values, NUMBERS);
    }
}
