package unnamed;

/**
 * A NamedOperation that is true when the value is greater than the parameter.
 */
public final class GreaterThanOperation extends NamedOperation {

    public final double threshold;

    public GreaterThanOperation(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean matches(double value) {
        // The comparison is strict, so a value equal to the threshold, or NaN on either side, does
        // not match.
        return value > threshold;
    }
}
