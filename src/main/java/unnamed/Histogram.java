/*
 * Counts occurrences of comparable values in a sorted map and answers count, fraction, cumulative
 * and most-frequent queries over it. Integer keys are stored as Long in addCount and looked up as
 * Long in getCount and cumulativeCount, so adding 3 and 3L lands in the same bucket. A key the map
 * cannot compare with its existing keys is rejected on insertion with LocalizedArgumentException
 * and counts as zero on lookup. Fractions divide by total(), which sums all counts again on each
 * call, and are NaN on an empty histogram. merge and mergeAll add other histograms' counts key by
 * key through addCount.
 */
package unnamed;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("all")
public class Histogram implements Serializable {

    /**
     * Maps each key to its count, ordered by natural order or by the comparator given at
     * construction; cumulativeCount uses the same ordering.
     */
    private final SortedMap<Comparable<?>, Long> counts;

    public Histogram() {
        counts = new TreeMap<Comparable<?>, Long>();
    }

    public Histogram(Comparator<?> c) {
        // The comparator is cast without a check; it must accept every key type that will be
        // added.
        counts = new TreeMap<Comparable<?>, Long>((Comparator<? super Comparable<?>>) c);
    }

    public void add(Comparable<?> k) throws LocalizedArgumentException {
        addCount(k, 1);
    }

    public void addInt(int k) throws LocalizedArgumentException {
        add(Long.valueOf(k));
    }

    public void addIntCount(int k, long n) throws LocalizedArgumentException {
        addCount(Long.valueOf(k), n);
    }

    public void addChar(char c) throws LocalizedArgumentException {
        add(Character.valueOf(c));
    }

    public void addCharCount(char c, long n) throws LocalizedArgumentException {
        addCount(Character.valueOf(c), n);
    }

    public void addLongKey(long k) throws LocalizedArgumentException {
        add(Long.valueOf(k));
    }

    public void addLongCount(long k, long n) throws LocalizedArgumentException {
        addCount(Long.valueOf(k), n);
    }

    /**
     * n is added as given, so zero or negative counts are accepted, and a key seen for the first
     * time starts at n. A ClassCastException from the map, raised when the key cannot be compared
     * with stored keys, becomes a LocalizedArgumentException naming the key's class.
     */
    public void addCount(Comparable<?> k, final long n) throws LocalizedArgumentException {
        Comparable<?> key = k;
        if (k instanceof Integer) {
            key = Long.valueOf(((Integer) k).longValue());
        }
        try {
            final Long lc = counts.get(key);
            if (lc == null) {
                counts.put(key, n);
            } else {
                counts.put(key, lc + Long.valueOf(n));
            }
        } catch (ClassCastException ex) {
            throw new LocalizedArgumentException(ErrorMessages.NOT_COMPARABLE, k.getClass()
                    .getName());
        }
    }

    public void clear() {
        counts.clear();
    }

    public Iterator<Comparable<?>> keys() {
        return counts.keySet().iterator();
    }

    public long total() {
        long sum = 0l;
        for (final Iterator<Long> x = counts.values().iterator(); x.hasNext();) {
            sum += x.next().longValue();
        }
        return sum;
    }

    /**
     * Number of distinct keys, not the sum of counts; total gives the sum.
     */
    public int size2() {
        return counts.keySet().size();
    }

    public long getCount(final Comparable<?> comparable) {
        // Integer arguments go through countOfLong so they match the Long keys stored for them.
        if (comparable instanceof Integer) {
            return countOfLong(((Integer) comparable).longValue());
        }
        long n = 0l;
        try {
            final Long c = counts.get(comparable);
            if (c != null) {
                n = c.longValue();
            }
        } catch (ClassCastException ex) {
            // Ignore
        }
        return n;
    }

    public long countOfLong(long comparable) {
        return getCount(Long.valueOf(comparable));
    }

    public long countOfInt(int i) {
        return countOfLong(i);
    }

    public long countOfChar(char c) {
        return getCount(Character.valueOf(c));
    }

    public long cumulativeCountOfChar(char chr) {
        return cumulativeCount(Character.valueOf(chr));
    }

    public double fractionOf(Comparable<?> key) {
        final long tot = total();
        if (tot == 0) {
            return Double.NaN;
        }
        return getCount(key) / (double) tot;
    }

    public double fractionOfLong(long key) {
        return fractionOf(Long.valueOf(key));
    }

    public double fractionOfInt(int key) {
        return fractionOfLong(key);
    }

    public double fractionOfChar(char key) {
        return fractionOf(Character.valueOf(key));
    }

    /**
     * Returns the summed counts of all keys less than or equal to key in the map's order, whether
     * or not key itself is present. With counts {1: 2, 3: 5, 7: 1}, key 3 starts at its own 5,
     * adds 2 for key 1 and stops at 3, giving 7. Key 4 starts at 0 and also reaches 7, key 0 gives
     * 0, and key 9 gives the total 8.
     */
    public long cumulativeCount(final Comparable<?> key) {
        // Returns 0 on an empty histogram before firstKey would be called on an empty map, which
        // would throw.
        if (total() == 0l) {
            return 0l;
        }
        if (key instanceof Integer) {
            return cumulativeCountOfLong(((Integer) key).longValue());
        }
        long cumulativeCount = 0l;
        Comparator comparator = counts.comparator();
        if (comparator == null) {
            comparator = new NaturalOrderComparator();
        }
        try {
            // A key that cannot be compared with the stored keys gives 0.
            final Long c = counts.get(key);
            if (c != null) {
                cumulativeCount = c.longValue();
            }
        } catch (ClassCastException ex) {
            return cumulativeCount;
        }
        // Keys below the first stored key, or at or above the last, are answered without scanning.
        if (comparator.compare(key, counts.firstKey()) < 0) {
            return 0l;
        } else if (comparator.compare(key, counts.lastKey()) >= 0) {
            return total();
        }
        // The scan adds each smaller key's count and stops at the first key not below the
        // argument; the starting value already holds the argument's own count.
        for (final Iterator<Comparable<?>> keys = keys(); keys.hasNext();) {
            final Comparable<?> key2 = keys.next();
            if (comparator.compare(key, key2) <= 0) {
                return cumulativeCount;
            }
            cumulativeCount += getCount(key2);
        }
        return cumulativeCount;
    }

    public double cumulativeFraction(final Comparable<?> key) {
        final long tot = total();
        if (tot == 0) {
            return Double.NaN;
        }
        return cumulativeCount(key) / (double) tot;
    }

    public long cumulativeCountOfLong(final long key) {
        return cumulativeCount(Long.valueOf(key));
    }

    public long cumulativeCountOfInt(final int key) {
        return cumulativeCountOfLong(key);
    }

    public double cumulativeFractionUpTo(long key) {
        return cumulativeFraction(Long.valueOf(key));
    }

    public double cumulativeFractionOfInt(int key) {
        return cumulativeFractionUpTo(key);
    }

    public double cumulativeFractionOfChar(char key) {
        return cumulativeFraction(Character.valueOf(key));
    }

    public Iterator<Map.Entry<Comparable<?>, Long>> entries() {
        return counts.entrySet().iterator();
    }

    /**
     * All keys sharing the largest count are returned in key order; an empty histogram gives an
     * empty list.
     */
    public List<Comparable<?>> getMostFrequent() {
        long max = 0l;
        for (Iterator<Long> ci = counts.values().iterator(); ci.hasNext();) {
            final Long c = ci.next();
            if (c.longValue() > max) {
                max = c.longValue();
            }
        }
        final List<Comparable<?>> result = new ArrayList<Comparable<?>>();
        for (Iterator<Map.Entry<Comparable<?>, Long>> ci = counts.entrySet().iterator(); ci
                .hasNext();) {
            final Map.Entry<Comparable<?>, Long> mapping = ci.next();
            final long c = mapping.getValue().longValue();
            if (c == max) {
                result.add(mapping.getKey());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // One tab-separated line per key after a looked-up header: the key, its count, its share
        // of the total, and its cumulative share, both shares as locale percentages.
        final NumberFormat pctFormat = NumberFormat.getPercentInstance();
        final StringBuilder sb = new StringBuilder();
        sb.append(PopupTrigger.lookup(""));
        for (final Iterator<Comparable<?>> keys = counts.keySet().iterator(); keys.hasNext();) {
            final Comparable<?> key = keys.next();
            sb.append(key);
            sb.append('\t');
            sb.append(getCount(key));
            sb.append('\t');
            sb.append(pctFormat.format(fractionOf(key)));
            sb.append('\t');
            sb.append(pctFormat.format(cumulativeFraction(key)));
            sb.append('\n');
        }
        return sb.toString();
    }

    public void mergeAll(final Collection<Histogram> histograms) throws NullMatrixException {
        // MatrixValidator.checkNotNull rejects a null collection or a null histogram with
        // NULL_ARGUMENT. Histograms merged before a failing one keep the counts they already
        // added.
        MatrixValidator.checkNotNull(histograms, ErrorMessages.NULL_ARGUMENT);
        for (Iterator<Histogram> si = histograms.iterator(); si.hasNext();) {
            final Histogram s = si.next();
            merge(s);
        }
    }

    public void merge(final Histogram s) throws NullMatrixException {
        MatrixValidator.checkNotNull(s, ErrorMessages.NULL_ARGUMENT);
        for (Iterator<Map.Entry<Comparable<?>, Long>> si = s.entries(); si.hasNext();) {
            final Map.Entry<Comparable<?>, Long> mapping = si.next();
            addCount(mapping.getKey(), mapping.getValue().longValue());
        }
    }

    private static final long serialVersionUID = -3845586908418844111L;

    /**
     * Hash and equality depend only on the key-to-count map, so two histograms are equal when they
     * hold the same counts for the same keys.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (counts == null ? 0 : counts.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Histogram))
            return false;
        final Histogram other = (Histogram) obj;
        if (counts == null) {
            if (other.counts != null)
                return false;
        } else if (!counts.equals(other.counts))
            return false;
        return true;
    }
}
