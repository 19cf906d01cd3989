/*
 * Wraps a BigDecimal, or null for not-a-number, and implements the field arithmetic on it. Every
 * stored result is rounded to the 40-digit context. Binary operations go through with, which turns
 * a not-a-number operand into a not-a-number result. FIELD gives this type's zero and one to
 * generic code.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A decimal floating point number of 40 significant digits, for computations that need more precision than a
 * double. A result that has no value (a division by zero, the root of a negative number) is not-a-number, and so is
 * every result computed from it.
 */
public class Input implements Coordinate<Input> {

    private static final MathContext CONTEXT = new MathContext(40);

    private static final MatrixFactory<Input> FIELD = new MatrixFactory<Input>() {
        public Class<? extends Field2<Input>> getType() {
            return Input.class;
        }

        public Input zero() {
            return new Input(BigDecimal.ZERO);
        }

        public Input identity() {
            return new Input(BigDecimal.ONE);
        }
    };

    /** The value; null for not-a-number. */
    private final BigDecimal value;

    public Input(BigDecimal value) {
        // Rounding here means every stored value has at most 40 significant digits, whatever the
        // operation produced.
        this.value = value == null ? null : value.round(CONTEXT);
    }

    public Input(double value) {
        // new BigDecimal(double) takes the double's exact binary value, so 0.1 becomes about
        // 0.1000000000000000055511 before rounding, not 0.1. Infinities become not-a-number.
        this(Double.isNaN(value) || Double.isInfinite(value) ? null : new BigDecimal(value));
    }

    private Input with(Input other, java.util.function.BinaryOperator<BigDecimal> op) {
        if (value == null || other.value == null) {
            return new Input((BigDecimal) null);
        }
        return new Input(op.apply(value, other.value));
    }

    public double getReal() {
        return value == null ? Double.NaN : value.doubleValue();
    }

    public Input add(double other) {
        return add(new Input(other));
    }

    public Input subtract(double other) {
        return subtract(new Input(other));
    }

    public Input multiply(double other) {
        return multiply(new Input(other));
    }

    public Input divide(double other) {
        return divide(new Input(other));
    }

    public Input sqrt() {
        if (value == null || value.signum() < 0) {
            return new Input((BigDecimal) null);
        }
        // BigDecimal.sqrt needs a context; negatives are excluded above because it would throw for
        // them.
        return new Input(value.sqrt(CONTEXT));
    }

    public Input negate() {
        return value == null ? this : new Input(value.negate());
    }

    public MatrixFactory<Input> getField() {
        return FIELD;
    }

    public Input subtract(Input other) {
        return with(other, (a, b) -> a.subtract(b, CONTEXT));
    }

    /**
     * The reciprocal of zero is not-a-number, through divide's zero check.
     */
    public Input reciprocal() {
        return FIELD.identity().divide(this);
    }

    public Input divide(Input other) {
        // A zero divisor is caught before BigDecimal.divide, which would throw
        // ArithmeticException, and gives not-a-number.
        if (other.value != null && other.value.signum() == 0) {
            return new Input((BigDecimal) null);
        }
        return with(other, (a, b) -> a.divide(b, CONTEXT));
    }

    public Input multiply(int other) {
        return multiply(new Input(new BigDecimal(other)));
    }

    public Input add(Input other) {
        return with(other, (a, b) -> a.add(b, CONTEXT));
    }

    public Input multiply(Input other) {
        return with(other, (a, b) -> a.multiply(b, CONTEXT));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Input)) {
            return false;
        }
        BigDecimal v = ((Input) other).value;
        // compareTo ignores scale, so 2.0 and 2.00 are equal; hashCode goes through double, so
        // such equal values also hash alike.
        return value == null ? v == null : v != null && value.compareTo(v) == 0;
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : Double.hashCode(value.doubleValue());
    }

    @Override
    public String toString() {
        return value == null ? String.valueOf(Double.NaN) : value.toString();
    }
}
