/*
 * Each iterator keeps its own next combination, starting at {0, ..., k-1}. next returns a copy and
 * then advances the array in place. Iteration stops once no element can grow, giving C(n, k)
 * arrays; k = 0 gives one empty array.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The k-element subsets of {0, ..., n-1}, each as an increasing array, in lexicographic order.
 */
public class CombinationIterator implements Iterable<int[]> {
    private final int n;
    private final int k;

    public CombinationIterator(int n, int k) {
        // k must lie in [0, n]; a negative n therefore always fails.
        if (k < 0 || k > n) {
            throw new IllegalArgumentException(k + " > " + n);
        }
        this.n = n;
        this.k = k;
    }

    public Iterator<int[]> iterator() {
        return new Iterator<int[]>() {
            private int[] next = initial();

            private int[] initial() {
                int[] c = new int[k];
                for (int i = 0; i < k; i++) {
                    c[i] = i;
                }
                return c;
            }

            public boolean hasNext() {
                return next != null;
            }

            public int[] next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                // The copy is taken before the array advances in place, so callers may keep the
                // arrays they are returned.
                int[] current = next.clone();
                // Advance: find the rightmost element that can still grow
                int i = k - 1;
                // Position i can rise to at most n-k+i, because k-1-i larger values must fit above
                // it. For n=4, k=2: from {1,3}, i becomes 0, and the array becomes {2,3}.
                while (i >= 0 && next[i] == n - k + i) {
                    i--;
                }
                if (i < 0) {
                    next = null;
                } else {
                    next[i]++;
                    for (int j = i + 1; j < k; j++) {
                        next[j] = next[j - 1] + 1;
                    }
                }
                return current;
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
