/*
 * Performs arithmetic on long values: each operation takes both operands' longValue and boxes the
 * result as a Long, and accepts matches when either operand is a Long.
 */
package unnamed;

public final class LongArithmetic extends Operators {

	@Override
	public Number add(Number lhs, Number rhs) {
		return new Long(lhs.longValue() + rhs.longValue());
	}

	@Override
	public boolean accepts(Object first, Object second) {
		return (first instanceof Long || second instanceof Long);
	}

	@Override
	public Number divide(Number lhs, Number rhs) {
		// Integer division truncates toward zero and throws ArithmeticException on a zero divisor:
		// 7 / 2 gives 3.
		return new Long(lhs.longValue() / rhs.longValue());
	}

	@Override
	public Number multiply(Number lhs, Number rhs) {
		return new Long(lhs.longValue() * rhs.longValue());
	}

	@Override
	public Number parse(String value) {
		return new Long(value);
	}

	@Override
	public Number remainder(Number lhs, Number rhs) {
		// remainder(-7, 2) gives -1, keeping the sign of the dividend.
		return new Long(lhs.longValue() % rhs.longValue());
	}

	@Override
	public Number subtract(Number lhs, Number rhs) {
		return new Long(lhs.longValue() - rhs.longValue());
	}

	@Override
	public Number coerce(Number value) {
		if (value instanceof Long)
			return value;
		else
			return new Long(value.longValue());
	}
}
