package unnamed;

import java.util.Collection;

/** Int array helpers; also a host of the hidden-string decoder. */
public final class IntArrays {

	private IntArrays() {
	}

	/** Copies a collection of integers into an int array, in its order. */
	public static int[] toArray(Collection<Integer> values) {
		// The array is sized from size() before iterating. A null element throws
		// NullPointerException when unboxed.
		int[] result = new int[values.size()];
		int i = 0;
		for (Integer v : values) {
			result[i++] = v.intValue();
		}
		return result;
	}

	/**
	 * Both decoders return their argument unchanged.
	 */
	public static String decode(String s) {
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}
}
