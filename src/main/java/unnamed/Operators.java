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
        return value != null && isNumberType(value.getClass());
    }

    public static boolean isNumberType(Class type) {
        return type == Long.TYPE || type == Long.class || type == Double.TYPE || type == Double.class
                || type == Byte.TYPE || type == Byte.class || type == Short.TYPE || type == Short.class
                || type == Integer.TYPE || type == Integer.class || type == Float.TYPE || type == Float.class
                || type == BigInteger.class || type == BigDecimal.class;
    }
}
