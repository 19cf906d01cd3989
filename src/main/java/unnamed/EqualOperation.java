package unnamed;

/**
 * A NamedOperation that is true when the value equals the parameter.
 */
public final class EqualOperation extends NamedOperation {

    public final double threshold;

    public EqualOperation(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean matches(double value) {
        // Exact comparison: NaN never matches, and 0.0 matches -0.0.
        return value == threshold;
    }
}
