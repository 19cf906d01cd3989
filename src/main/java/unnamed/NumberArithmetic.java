/*
 * Floating-point arithmetic for Operators. Sums, differences and products stay BigDecimal when
 * either side is one and otherwise become Double, while division and remainder always work in
 * double. coerce and parse bring values into Double or BigDecimal form, and accepts decides
 * whether an operand pair calls for this arithmetic.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumberArithmetic extends Operators
{
    @Override
    public Number add(Number left, Number right)
    {
        if (left instanceof BigDecimal) {
            // The other operand passes through doubleValue before it becomes a BigDecimal, and new
            // BigDecimal(double) keeps the exact binary value, so 0.1 enters as
            // 0.1000000000000000055511151231257827021181583404541015625.
            return ((BigDecimal) left).add(new BigDecimal(right.doubleValue()));
        }
        if (right instanceof BigDecimal) {
            return new BigDecimal(left.doubleValue()).add((BigDecimal) right);
        }
        return new Double(left.doubleValue() + right.doubleValue());
    }

    @Override
    public Number subtract(Number left, Number right)
    {
        if (left instanceof BigDecimal) {
            return ((BigDecimal) left).subtract(new BigDecimal(right.doubleValue()));
        }
        if (right instanceof BigDecimal) {
            return new BigDecimal(left.doubleValue()).subtract((BigDecimal) right);
        }
        return new Double(left.doubleValue() - right.doubleValue());
    }

    @Override
    public Number multiply(Number left, Number right)
    {
        if (left instanceof BigDecimal) {
            return ((BigDecimal) left).multiply(new BigDecimal(right.doubleValue()));
        }
        if (right instanceof BigDecimal) {
            return new BigDecimal(left.doubleValue()).multiply((BigDecimal) right);
        }
        return new Double(left.doubleValue() * right.doubleValue());
    }

    @Override
    public Number divide(Number left, Number right)
    {
        // BigDecimal operands are reduced to double here as well. A zero divisor gives Infinity or
        // NaN rather than an exception.
        return new Double(left.doubleValue() / right.doubleValue());
    }

    @Override
    public Number remainder(Number left, Number right)
    {
        // A zero divisor yields NaN, and the sign follows the dividend, so -7 % 2 gives -1.0.
        return new Double(left.doubleValue() % right.doubleValue());
    }

    @Override
    public Number coerce(Number value)
    {
        if (value instanceof Double) {
            return value;
        }
        // A BigInteger converts exactly to BigDecimal. Every other type that is not already
        // Double, including BigDecimal, becomes a Double.
        if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        }
        return new Double(value.doubleValue());
    }

    @Override
    public Number parse(String value)
    {
        // Throws NumberFormatException on text that is not a valid double; leading and trailing
        // whitespace is accepted.
        return new Double(value);
    }

    @Override
    public boolean accepts(Object obj1, Object obj2) {
        if (obj1 instanceof java.lang.Double)
            return true;
        if (obj2 instanceof java.lang.Double)
            return true;
        if (obj1 instanceof java.lang.Float)
            return true;
        if (obj2 instanceof java.lang.Float)
            return true;
        if (obj1 != null && (double.class == obj1.getClass() || float.class == obj1.getClass()))
            return true;
        if (obj2 != null && (double.class == obj2.getClass() || float.class == obj2.getClass()))
            return true;
        // A string counts only when ValueConverter.hasDecimalOrExponent approves it. Null operands
        // fail every instanceof test and fall through to false.
        if (obj1 instanceof java.lang.String && ValueConverter.hasDecimalOrExponent((java.lang.String) obj1))
            return true;
        if (obj2 instanceof java.lang.String && ValueConverter.hasDecimalOrExponent((java.lang.String) obj2))
            return true;
        return false;
    }
}
