package unnamed;

/**
 * Rounding function for an even output magnitude.
 */
public final class EvenRoundingFunction extends Function3 {

    private static final long EVEN_MASK = ~0x01;

    private static long ceilToEven(double value) {
        long low = (long) value & EVEN_MASK;

        return (low == value ? low : low + 2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double evaluate(double value) {
        // Zero stays zero
        if (value == 0) {
            return 0.0;
        }

        long result;

        // Positive values
        if (value > 0) {
            result = ceilToEven(value);
        } else {
            // Negative values
            result = -ceilToEven(-value);
        }

        return result;
    }
}
