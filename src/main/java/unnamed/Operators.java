package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Arithmetic of the expression language for one kind of number (Long, Double/BigDecimal, ...): each subclass adds,
 * subtracts, multiplies, divides and takes remainders in its kind, coerces numbers and parses text into it, and tells
 * whether it is the kind for a pair of operands. Also tells which values and types are numbers.
 */
public abstract class Operators {

    public abstract Number add(Number left, Number right);

    public abstract Number subtract(Number left, Number right);

    public abstract Number multiply(Number left, Number right);

    public abstract Number divide(Number left, Number right);

    public abstract Number remainder(Number left, Number right);

    public abstract Number coerce(Number value);

    public abstract Number parse(String value);

    public abstract boolean accepts(Object left, Object right);

    public static boolean isNumber(Object value) {
        // Null is never a number.
        return value != null && isNumberType(value.getClass());
    }

    public static boolean isNumberType(Class type) {
        // Primitive and boxed types both count, so declared types test like values; Character does
        // not count.
        return type == Long.TYPE || type == Long.class || type == Double.TYPE || type == Double.class
                || type == Byte.TYPE || type == Byte.class || type == Short.TYPE || type == Short.class
                || type == Integer.TYPE || type == Integer.class || type == Float.TYPE || type == Float.class
                || type == BigInteger.class || type == BigDecimal.class;
    }
    private static final Operators DECIMAL = new NumberArithmetic();

    private static final Operators INTEGRAL = new LongArithmetic();

    /** Remainder of two operands, in the kind that fits them (null and null give 0). */
    public static Number apply(Object left, Object right) throws EvalException {
        // Only two nulls short-circuit to Long 0; a single null becomes 0 in toNumber.
        if (left == null && right == null) {
            return Long.valueOf(0);
        }
        // Uses the decimal arithmetic when it accepts the pair or either side is a BigDecimal,
        // otherwise the integral one.
        Operators ops = DECIMAL.accepts(left, right) || left instanceof BigDecimal || right instanceof BigDecimal
                ? DECIMAL : INTEGRAL;
        return ops.remainder(ops.toNumber(left), ops.toNumber(right));
    }

    /** Sum of two operands, in the kind that fits them (null and null give 0). */
    public static Number combine(Object left, Object right) throws EvalException {
        if (left == null && right == null) {
            return Long.valueOf(0);
        }
        Operators ops = DECIMAL.accepts(left, right) || left instanceof BigDecimal || right instanceof BigDecimal
                ? DECIMAL : INTEGRAL;
        return ops.add(ops.toNumber(left), ops.toNumber(right));
    }

    /** Difference of two operands, in the kind that fits them (null and null give 0). */
    public static Number difference(Object left, Object right) throws EvalException {
        if (left == null && right == null) {
            return Long.valueOf(0);
        }
        Operators ops = DECIMAL.accepts(left, right) || left instanceof BigDecimal || right instanceof BigDecimal
                ? DECIMAL : INTEGRAL;
        return ops.subtract(ops.toNumber(left), ops.toNumber(right));
    }

    /** Product of two operands, in the kind that fits them (null and null give 0). */
    public static Number product(Object left, Object right) throws EvalException {
        if (left == null && right == null) {
            return Long.valueOf(0);
        }
        Operators ops = DECIMAL.accepts(left, right) || left instanceof BigDecimal || right instanceof BigDecimal
                ? DECIMAL : INTEGRAL;
        return ops.multiply(ops.toNumber(left), ops.toNumber(right));
    }

    /** Quotient of two operands, always in decimal kind (null and null give 0). */
    public static Number quotient(Object left, Object right) throws EvalException {
        if (left == null && right == null) {
            return Long.valueOf(0);
        }
        // Unlike the other operations, division always uses the decimal arithmetic, even for two
        // integral operands.
        return DECIMAL.divide(DECIMAL.toNumber(left), DECIMAL.toNumber(right));
    }

    private Number toNumber(Object value) throws EvalException {
        // These run in order: numbers are coerced, null and the empty string become 0, other text
        // is parsed, and a Character becomes its code.
        if (isNumber(value)) {
            return coerce((Number) value);
        }
        if (value == null || "".equals(value)) {
            return coerce(Long.valueOf(0));
        }
        if (value instanceof String) {
            return parse((String) value);
        }
        if (value instanceof Character) {
            // The cast goes through short: 'A' gives 65, but char 0xFFFF gives -1.
            return coerce(Short.valueOf((short) ((Character) value).charValue()));
        }
        // Any other type throws EvalException.
        throw new EvalException(ErrorFormatter.format(Separator2.decode(""), value, value.getClass()));
    }
}
