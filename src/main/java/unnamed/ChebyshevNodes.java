/*
 * Builds a Vector of nodeCount Doubles: a leading 0, then TrigUtil.cos of evenly spaced inputs
 * from -2 to 0, each plus 1.
 */
package unnamed;

import java.util.Vector;

public class ChebyshevNodes extends BaseCurve implements VectorStore {

	@Override
	public Vector elementAt(final int nodeCount) {
		final Vector nodes = new Vector();
		final int end = nodeCount - 1;
		nodes.add(Double.valueOf(0));
		for (int i = 0; i < end; i++) {
			// With nodeCount 3, end is 2 and i runs over 0 and 1, giving inputs -2 and 0.
			final double step = (double) i / (end - 1);
			final double input = step * 2.0 - 2.0;
			final double cosine = TrigUtil.cos(input) + 1.0;
			nodes.add(Double.valueOf(cosine));
		}

		return nodes;
	}

	@Override
	public void save(Vector values) {
	}
}
