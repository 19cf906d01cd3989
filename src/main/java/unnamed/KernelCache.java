/*
 * Caches pairs of node and weight arrays by their length; subclasses build new pairs in
 * createKernel. getKernel keeps the typed pairs, and getDoubleKernel converts a pair to doubles
 * once per size and hands out copies. Both lookups are synchronized on the cache instance. A
 * separate static helper XOR-decodes strings.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public abstract class KernelCache<T extends Number> {
	private final Map<Integer, NodesAndWeights<T[], T[]>> typedCache = new TreeMap<Integer, NodesAndWeights<T[], T[]>>();
	private final Map<Integer, NodesAndWeights<double[], double[]>> doubleCache = new TreeMap<Integer, NodesAndWeights<double[], double[]>>();

	public abstract NodesAndWeights<T[], T[]> createKernel(int size) throws DimensionMismatchException;

	public synchronized NodesAndWeights<double[], double[]> getDoubleKernel(int numCells) throws InvalidDimensionException, DimensionMismatchException {
		// Sizes below 1 are rejected here; getKernel has no such check.
		if (numCells <= 0) {
			throw new InvalidDimensionException(ErrorMessages.id,
					numCells);
		}
		NodesAndWeights<double[], double[]> cachedItem = doubleCache.get(numCells);
		if (cachedItem == null) {
			NodesAndWeights<T[], T[]> typed = getKernel(numCells);
			cachedItem = toDoubles(typed);
			doubleCache.put(numCells, cachedItem);
		}
		// Callers get cloned arrays, so changes they make never reach the cached pair; each call
		// allocates two new arrays.
		return new NodesAndWeights<double[], double[]>(cachedItem.getFirst().clone(),
				cachedItem.getSecond().clone());
	}

	private static <T extends Number> NodesAndWeights<double[], double[]> toDoubles(NodesAndWeights<T[], T[]> typed) {
		T x[] = typed.getFirst();
		T y[] = typed.getSecond();

		// store only accepts pairs with equal lengths, and only store fills the typed cache, so
		// both arrays have n entries.
		int n = x.length;

		double[] xDouble = new double[n];
		double[] yDouble = new double[n];

		for (int i = 0; i < n; ++i) {
			xDouble[i] = x[i].doubleValue();
			yDouble[i] = y[i].doubleValue();
		}

		return new NodesAndWeights<double[], double[]>(xDouble, yDouble);
	}


	public synchronized NodesAndWeights<T[], T[]> getKernel(int size) throws DimensionMismatchException {
		NodesAndWeights<T[], T[]> cachedItem = typedCache.get(size);
		if (cachedItem == null) {
			NodesAndWeights<T[], T[]> nodes = createKernel(size);
			// store keys the pair by its array length, so createKernel(size) must return arrays of
			// length size for the next lookup to find it.
			store(nodes);
			return getKernel(size);
		} else
			return cachedItem;
	}

	public void store(NodesAndWeights<T[], T[]> nodes) throws DimensionMismatchException {
		if (nodes.getFirst().length != nodes.getSecond().length) {
			throw new DimensionMismatchException(nodes.getFirst().length,
					nodes.getSecond().length);
		}
		// A pair with the same length replaces any earlier entry.
		typedCache.put(nodes.getFirst().length, nodes);
	}





	/**
	 * Rebuilds a string from its last character back, XORing characters alternately with div_var2
	 * and div_var.
	 */
	public static String unscramble(Object obj) {
		int div_var = (3 ^ 5) << 4;
		div_var = div_var ^ (2 << 2 ^ 1);
		String obj_str = (String) obj;
		int end = obj_str.length();
		char[] char_str = new char[end];
		end--;
		int div_var2 = 4 << 4 ^ (2 << 2 ^ 3);
		while (end >= 0) {
			char_str[end] = (char) (obj_str.charAt(end--) ^ div_var2);
			if (end < 0)
				break;
			char_str[end] = (char) (obj_str.charAt(end--) ^ div_var);
		}
		String unscrambled = new String(char_str);
		return unscrambled;
	}
}
