package unnamed;

/**
 * A NamedOperation that is true when the value differs from the parameter.
 */
public final class NotEqualOperation extends NamedOperation {

    public final double threshold;

    public NotEqualOperation(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean matches(double value) {
        return value != threshold;
    }
}
