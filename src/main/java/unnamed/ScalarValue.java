/*
 * Wraps one double and does field arithmetic on it; every operation returns a new object and
 * leaves both operands unchanged, so instances are immutable.
 */
package unnamed;

/**
 * A double as an element of a field.
 */
public class ScalarValue implements Field2<ScalarValue> {

    private final double value;

    public ScalarValue(double value) {
        this.value = value;
    }

    public static ScalarValue valueOf(double value) {
        return new ScalarValue(value);
    }

    public double getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public MatrixFactory<ScalarValue> getField() {
        // A new provider wrapping this value is built on each call.
        return new BcaProvider(this);
    }

    public ScalarValue negate() {
        return new ScalarValue(-value);
    }

    public ScalarValue add(ScalarValue a) {
        return new ScalarValue(value + a.value);
    }

    public ScalarValue subtract(ScalarValue a) {
        return new ScalarValue(value - a.value);
    }

    public ScalarValue multiply(int n) {
        return new ScalarValue(n * value);
    }

    public ScalarValue multiply(ScalarValue a) {
        return new ScalarValue(value * a.value);
    }

    public ScalarValue divide(ScalarValue a) {
        // Plain double division: a zero divisor gives infinity or NaN with no exception, e.g. 1/0
        // is Infinity and 0/0 is NaN; reciprocal of 0 is likewise Infinity.
        return new ScalarValue(value / a.value);
    }

    public ScalarValue reciprocal() {
        return new ScalarValue(1.0 / value);
    }
}
