package unnamed;

/**
 * The formula function that counts its arguments and the cells of the references and regions they name that are
 * not empty (function 3 of {@link StageDispatcher}). Error values are counted too.
 */
public final class DeltaCodec implements CoordinateSelector {

    /**
     * Blank cells are recognised by identity with BlankValue.INSTANCE; every other value, error
     * values included, is counted.
     */
    private static final ScalarOperator NOT_BLANK = new ScalarOperator() {
        public boolean matches(Pixel value) {
            return value != BlankValue.INSTANCE;
        }
    };

    /**
     * The two indices are not used; only the arguments decide the count.
     */
    public Pixel select(Pixel[] values, int index0, int index1) {
        return count(values, NOT_BLANK);
    }

    static Pixel count(Pixel[] values, ScalarOperator predicate) {
        // With no arguments the result is the invalid-value error, not zero.
        if (values.length == 0) {
            return ErrorValue.VALUE_INVALID;
        }
        int count = 0;
        for (Pixel arg : values) {
            // Regions and complex values count cell by cell; any other argument counts once if the
            // predicate accepts it.
            if (arg instanceof Region) {
                count += MathOps.countMatches((Region) arg, predicate);
            } else if (arg instanceof ComplexValue) {
                count += MathOps.countMatches((ComplexValue) arg, predicate);
            } else if (predicate.matches(arg)) {
                count++;
            }
        }
        return new NumberValue(count);
    }
}
