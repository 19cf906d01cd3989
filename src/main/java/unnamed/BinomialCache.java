/*
 * Builds coefficient lists of polynomial families, each cached in a growing triangular list that
 * holds coefficient i of order k at index k(k+1)/2 + i. Each table is seeded with orders 0 and 1.
 * lookupOrFill extends a table on demand under a lock on that list: fillTable applies a three-term
 * recurrence with the multipliers its ArrayProvider gives for each order, and the coefficients of
 * the requested order are then copied into a Polynomial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinomialCache {
    private static final List<Category2> baseCache;

    static {
        // Index 0 holds 1 and indices 1 and 2 hold 0 and 1, so order 1 is x.
        baseCache = new ArrayList<Category2>();
        baseCache.add(Category2.ONE);
        baseCache.add(Category2.ZERO);
        baseCache.add(Category2.ONE);
    }
    private static final List<Category2> cacheB;

    static {
        cacheB = new ArrayList<Category2>();
        cacheB.add(Category2.ONE);
        cacheB.add(Category2.ZERO);
        cacheB.add(Category2.TWO);
    }
    private static final List<Category2> cacheM;

    static {
        cacheM = new ArrayList<Category2>();
        cacheM.add(Category2.ONE);
        cacheM.add(Category2.ONE);
        cacheM.add(Category2.MINUS_ONE);
    }

    private static final List<Category2> cacheL;

    static {
        cacheL = new ArrayList<Category2>();
        cacheL.add(Category2.ONE);
        cacheL.add(Category2.ZERO);
        cacheL.add(Category2.ONE);
    }
    private static final Map<IntPair, List<Category2>> cacheByKey;

    static {
        cacheByKey = new HashMap<IntPair, List<Category2>>();
    }

    private BinomialCache() {}

    public static Polynomial coefficientsFor(int order, int x, int y) {
        IntPair key = new IntPair(x, y);
        if (!cacheByKey.containsKey(key)) {
            // The first request for an (x, y) pair seeds its own table with order 0 equal to 1 and
            // order 1 built from x and y.
            List<Category2> cacheAB = new ArrayList<Category2>();
            cacheByKey.put(key, cacheAB);
            cacheAB.add(Category2.ONE);
            cacheAB.add(new Category2(x - y, 2));
            cacheAB.add(new Category2(2 + x + y, 2));
        }

        return lookupOrFill(order, cacheByKey.get(key), new PairCoefficients(x, y));
    }

    public static Polynomial coefficientsB(int order) {
        return lookupOrFill(order, cacheB, new TripleSpecFactory());
    }

    public static Polynomial coefficientsM(int order) {
        return lookupOrFill(order, cacheM, new TripleFactory());
    }

    public static double[] transformCoefficients(double[] values, double a) {
        double[] shifted = new double[values.length];
        int length = values.length;
        int[][] rawA = new int[length][length];
        for (int i = 0; i < length; i++) {
            for (int j = 0; j <= i; j++) {
                rawA[i][j] = (int) Combinatorics.binomial(i, j);
            }
        }
        // rawA holds the binomial coefficients A_ij = (i choose j)
        for (int i = 0; i < length; i++) {
            // shifted[0] is the polynomial evaluated at a: values [1, 2, 3], meaning 1 + 2x + 3x²,
            // with a = 1 give 6.
            shifted[0] += values[i] * MathUtil.pow(a, i);
        }
        length--;
        // shifted[k] sums (d choose k) * values[d] * a^(d - k) over d ≥ k, giving the coefficients
        // of p(x + a). The example yields 8 and 3, so the result is 6 + 8x + 3x². An empty array
        // comes back empty, because length drops to -1.
        for (int i = 0; i < length; i++) {
            for (int diff = i; diff < length; diff++) {
                shifted[i + 1] += rawA[diff + 1][diff - i] * values[diff + 1] * MathUtil.pow(a, diff - i);
            }
        }
        return shifted;
    }

    public static Polynomial coefficientsH(int order) {
        return lookupOrFill(order, baseCache, new UnitArrayProvider());
    }

    private static void fillTable(int th, int prev, ArrayProvider arr, List<Category2> cache) {
        // Start index of order prev - 1. Each pass advances it by i to the start of order i, so c1
        // and currentPos index orders i - 1 and i.
        int currentPos = (prev - 1) * prev / 2;
        
        // Pass i appends order i + 1 as units[0] * P_i + units[1] * x * P_i - units[2] * P_(i-1).
        // The loop therefore stops once order th has been appended.
        for (int i = prev; i < th; i++) {
            int c1 = currentPos;
            
            currentPos+= i;
            Category2[] units = arr.getUnits(i);
            
            Category2 currentElement = cache.get(currentPos);
            Category2 elementAbove = cache.get(c1);
            // First element
            cache.add(currentElement.multiply(units[0])
                                 .subtract(elementAbove.multiply(units[2])));
            // Next i elements
            for (int j = 1; j < i; j++) {
                Category2 prevElement = currentElement;
                currentElement = cache.get(currentPos + j);
                elementAbove = cache.get(c1 + j);
                cache.add(
                    currentElement.multiply(units[0])
                           .add(prevElement.multiply(units[1]))
                          .subtract(elementAbove.multiply(units[2])));
            }
            // Last two elements
            Category2 prevElement = currentElement;
            // P_(i-1) has no term of degree i and P_i none of degree i + 1, so the last two
            // entries leave out those terms.
            currentElement = cache.get(currentPos + i);
            cache.add(
                currentElement.multiply(units[0])
                       .add(prevElement.multiply(units[1]))
            );
            cache.add(currentElement.multiply(units[1]));
        }
    }

    // Coefficients of order k are stored at indices k(k+1)/2 .. k(k+1)/2 + k
    private static Polynomial lookupOrFill(int order, List<Category2> cache, ArrayProvider arr) {
        synchronized (cache) {
            // Recovers the highest complete order from the size. Orders up to k fill (k + 1)(k +
            // 2) / 2 entries, so size 3 gives floor(sqrt(6)) - 1 = 1 and size 6 gives 2.
            int startOrder = (int)(MathUtil.floor(MathUtil.sqrt(2 * cache.size()))) - 1;
            if (order > startOrder) {
                // Fill in missing values
                fillTable(order, startOrder, arr, cache);
            }
        }

        double[] values = new double[order + 1];
        int position = order * (order + 1) / 2;
        for (int i = 0; i <= order; i++) {
            values[i] = cache.get(position + i).doubleValue();
        }
        return new Polynomial(values);
    }

    public static Polynomial coefficientsL(int order) {
        return lookupOrFill(order, cacheL, new OrderProvider());
    }
}
