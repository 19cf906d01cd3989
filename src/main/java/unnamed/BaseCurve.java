package unnamed;

import java.util.Vector;

/**
 * Base of the transition curves: a subclass gives the curve's shape as
 * {@link #elementAt(int)} (n values from 0 to 1), and this class maps a
 * column of values through it, from the first value to the last.
 */
public abstract class BaseCurve implements VectorStore {

	@Override
	public Vector findByName(Vector values, String name) {
		final int n = values.size();
		// The shape must hold at least n numbers. Only the first and last values are read, and
		// every value is replaced. For example, first 10, last 20 and f 0.25 give 12.5. An empty
		// column throws.
		final Vector shape = elementAt(n);
		final double first = toDouble(values.firstElement());
		final double last = toDouble(values.lastElement());
		final Vector result = new Vector();
		for (int i = 0; i < n; i++) {
			final double f = ((Number) shape.get(i)).doubleValue();
			result.add(Double.valueOf(first + (last - first) * f));
		}
		return result;
	}

	private static double toDouble(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		// Non-numbers are parsed from their text. Unparseable text throws NumberFormatException.
		return Double.parseDouble(String.valueOf(value));
	}
}
