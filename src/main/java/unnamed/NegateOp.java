/*
 * Evaluates unary minus on its first child's value: the undefined sentinel is passed through, null
 * gives zero, and big numbers, numeric strings and boxed primitives are negated into the same kind
 * of value where a branch exists for it. Any other value is converted to Long before negating.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NegateOp extends OperatorNode {

    @Override
    public Class getType(EvalContext context) throws EvalException {
        // Reports Number for every operand, though evaluate can also return the sentinel.
        return Number.class;
    }

    public NegateOp(int numArgs) {
        super(numArgs);
    }

    @Override
    public Object evaluate(EvalContext context) throws EvalException {
        Object value = children[0].getProperty(context);

        // Undefined stays undefined, null counts as zero
        if (value == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        if (value == null) {
            return new Long(0L);
        }

        // Now we can process the operators
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).negate();
        } else if (value instanceof BigInteger) {
            return ((BigInteger) value).negate();
        } else if (value instanceof String) {
            // Strings for which hasDecimalOrExponent holds are parsed as double, others as long,
            // so "7" gives Long -7; text that does not parse throws NumberFormatException from the
            // parse.
            if (hasDecimalOrExponent((String) value)) {
                return new Double(-Double.parseDouble((String) value));
            } else {
                return new Long(-Long.parseLong((String) value));
            }
        } else {
            Class valueClass = value.getClass();

            if ((value instanceof Long) || (long.class == valueClass)) {
                // Long.MIN_VALUE negates to itself through two's complement overflow.
                return new Long(-(((Long) value).longValue()));
            } else if ((value instanceof Double) || (double.class == valueClass)) {
                return new Double(-(((Double) value).doubleValue()));
            } else if ((value instanceof Integer) || (int.class == valueClass)) {
                return new Integer(-(((Integer) value).intValue()));
            } else if ((value instanceof Float) || (float.class == valueClass)) {
                return new Float(-(((Float) value).floatValue()));
            } else if ((value instanceof Short) || (short.class == valueClass)) {
                // Short and byte values are promoted to int, negated and cast back, so Byte -128
                // becomes 128 and wraps to -128.
                return new Short((short) -(((Short) value).shortValue()));
            } else if ((value instanceof Byte) || (byte.class == valueClass)) {
                return new Byte((byte) -(((Byte) value).byteValue()));
            } else {
                Long asLong = (Long) convert(value, Long.class);
                return new Long(-asLong.longValue());
            }
        }
    }
}
