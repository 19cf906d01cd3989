/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged.
   It is also the real vector the math classes work with: the entry access is left to the subclasses, the
   operations are built on it. */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Subclasses supply getRowCount, getEntry, setEntry and copy, and every other method is built on
 * these; the methods that return a new vector write only into what copy() returns, so copy must
 * give a vector whose entries change without touching this one.
 */
public abstract class QueryKey {

    public static String create(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public abstract int getRowCount();

    public abstract double getEntry(int index) throws IndexOutOfRangeException;

    public abstract void setEntry(int index, double value) throws LocalizedRuntimeException;

    public abstract QueryKey copy() throws CheckedException;

    public int getDimension() {
        return getRowCount();
    }

    /**
     * Reads each entry through getEntry into a new array of getRowCount() length, so the caller
     * may change the array freely; an empty vector gives an empty array.
     */
    public double[] toArray() {
        int n = getRowCount();
        double[] out = new double[n];
        for (int i = 0; i < n; i++) {
            out[i] = getEntry(i);
        }
        return out;
    }

    public double[] getValue() {
        return toArray();
    }

    /**
     * The exception gets the other vector's size first and this one's second: checking a 3-entry
     * vector against a 4-entry one reports (4, 3).
     */
    protected void checkDimension(QueryKey other) throws DimensionMismatchException {
        if (other.getRowCount() != getRowCount()) {
            throw new DimensionMismatchException(other.getRowCount(), getRowCount());
        }
    }

    /** this = a * this + b * y, in place. */
    public QueryKey fillBlock(double a, double b, QueryKey y) throws LocalizedRuntimeException {
        // The size check runs before any write, so a mismatch leaves this vector untouched.
        // Example: this (1, 2), y (3, 4), a = 2, b = 1 gives (5, 8).
        checkDimension(y);
        for (int i = 0; i < getRowCount(); i++) {
            setEntry(i, a * getEntry(i) + b * y.getEntry(i));
        }
        return this;
    }

    /** a * this + b * y, as a new vector. */
    public QueryKey blend(double a, double b, QueryKey y) throws DimensionMismatchException {
        // The blend is written into a copy, so this vector keeps its entries; add and subtract are
        // this with (1, 1) and (1, -1).
        return copy().fillBlock(a, b, y);
    }

    /**
     * Changes this vector in place and returns it; subtractScalar is the same call with -d.
     */
    public QueryKey addScalar(double d) throws LocalizedRuntimeException {
        for (int i = 0; i < getRowCount(); i++) {
            setEntry(i, getEntry(i) + d);
        }
        return this;
    }

    public QueryKey subtractScalar(double d) throws LocalizedRuntimeException {
        return addScalar(-d);
    }

    /**
     * fill, assign and clear all go through this loop; clear is setScalar(0).
     */
    public void setScalar(double value) throws LocalizedRuntimeException {
        for (int i = 0; i < getRowCount(); i++) {
            setEntry(i, value);
        }
    }

    public QueryKey fill(double value) throws LocalizedRuntimeException {
        setScalar(value);
        return this;
    }

    public QueryKey assign(double value) throws LocalizedRuntimeException {
        setScalar(value);
        return this;
    }

    public void clear() throws LocalizedRuntimeException {
        setScalar(0);
    }

    public void setItem(int index, double value) throws LocalizedRuntimeException {
        setEntry(index, value);
    }

    /** Copies the entries of v into this vector from the given index on. */
    public void setRow(int index, QueryKey v) throws LocalizedRuntimeException {
        // The allowed start runs from 0 to getRowCount() - v.getRowCount(): a 2-entry v fits into
        // a 5-entry vector at index 0 to 3, and that upper bound is what the exception reports.
        // The check comes before any write, so nothing is half copied.
        if (index < 0 || index + v.getRowCount() > getRowCount()) {
            throw new IndexOutOfRangeException(ErrorMessages.OUT_OF_RANGE, index, 0, getRowCount() - v.getRowCount());
        }
        for (int i = 0; i < v.getRowCount(); i++) {
            setEntry(index + i, v.getEntry(i));
        }
    }

    /** The n entries from the given index on. */
    public QueryKey getSubMatrix(int index, int n) throws IndexOutOfRangeException, NegativeArgumentException {
        if (n < 0) {
            throw new NegativeArgumentException(ErrorMessages.NUMBER_TOO_SMALL, n);
        }
        // For 5 entries and n = 2, index 0 to 3 passes; n = 0 with index equal to the size passes
        // too and gives an empty vector.
        if (index < 0 || index + n > getRowCount()) {
            throw new IndexOutOfRangeException(ErrorMessages.OUT_OF_RANGE, index, 0, getRowCount() - n);
        }
        double[] out = new double[n];
        for (int i = 0; i < n; i++) {
            out[i] = getEntry(index + i);
        }
        return new RealVector(out, false);
    }

    /** The outer product this * v^T. */
    public MatrixType getMatrixType(QueryKey v) {
        // Entry (i, j) is this[i] * v[j], and the two sizes may differ: (1, 2) with (3, 4, 5)
        // gives a 2 by 3 matrix with rows 3, 4, 5 and 6, 8, 10.
        int m = getRowCount();
        int n = v.getRowCount();
        MatrixType product = new Matrix(m, n);
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                product.set(i, j, getEntry(i) * v.getEntry(j));
            }
        }
        return product;
    }

    /** A vector's transpose holds the same entries. */
    public QueryKey transpose() {
        return copy();
    }

    public QueryKey times(double d) {
        // Each entry is scaled on a copy, so this vector is unchanged; dividedBy and power follow
        // the same pattern.
        QueryKey out = copy();
        for (int i = 0; i < out.getRowCount(); i++) {
            out.setEntry(i, out.getEntry(i) * d);
        }
        return out;
    }

    public QueryKey multiplyScalar(double d) {
        return times(d);
    }

    public QueryKey dividedBy(double d) {
        // Dividing by zero follows double arithmetic and gives infinities or NaN rather than an
        // exception.
        QueryKey out = copy();
        for (int i = 0; i < out.getRowCount(); i++) {
            out.setEntry(i, out.getEntry(i) / d);
        }
        return out;
    }

    public QueryKey shift(double d) {
        return copy().addScalar(d);
    }

    public QueryKey power(double d) {
        QueryKey out = copy();
        for (int i = 0; i < out.getRowCount(); i++) {
            out.setEntry(i, Math.pow(out.getEntry(i), d));
        }
        return out;
    }

    public QueryKey add(QueryKey v) throws DimensionMismatchException {
        return blend(1, 1, v);
    }

    public QueryKey subtract(QueryKey v) throws DimensionMismatchException {
        return blend(1, -1, v);
    }

    /**
     * The product is taken entry by entry on a copy after the size check: (1, 2) with (3, 4) gives
     * (3, 8).
     */
    public QueryKey multiplyElementwise(QueryKey v) throws DimensionMismatchException {
        checkDimension(v);
        QueryKey out = copy();
        for (int i = 0; i < out.getRowCount(); i++) {
            out.setEntry(i, out.getEntry(i) * v.getEntry(i));
        }
        return out;
    }

    /**
     * A zero entry in v gives infinity or NaN at that place; no exception is thrown.
     */
    public QueryKey divideElementwise(QueryKey v) throws DimensionMismatchException {
        checkDimension(v);
        QueryKey out = copy();
        for (int i = 0; i < out.getRowCount(); i++) {
            out.setEntry(i, out.getEntry(i) / v.getEntry(i));
        }
        return out;
    }

    /** The projection of this vector on v. */
    public QueryKey multiply(QueryKey v) throws DimensionMismatchException {
        // The result is v scaled by (this·v)/(v·v): projecting (2, 3) on (1, 0) gives 2/1 times v,
        // which is (2, 0). The zero test comes before the size check inside dotProduct, so a zero
        // v of the wrong size fails with CheckedException.
        double norm2 = v.dotProduct(v);
        if (norm2 == 0.0) {
            throw new CheckedException(ErrorMessages.ZERO_NORM);
        }
        return v.times(dotProduct(v) / norm2);
    }

    public double dotProduct(QueryKey v) throws DimensionMismatchException {
        checkDimension(v);
        double sum = 0;
        for (int i = 0; i < getRowCount(); i++) {
            sum += getEntry(i) * v.getEntry(i);
        }
        return sum;
    }

    public double innerProduct(QueryKey v) throws DimensionMismatchException {
        return dotProduct(v);
    }

    /** The cosine of the angle between this vector and v. */
    public double dotWith(QueryKey v) throws DimensionMismatchException, CheckedException {
        // (1, 0) and (1, 1) give 1 / (1 * √2), about 0.707. Both norms are taken before the size
        // check in dotProduct.
        double norm = getNorm();
        double vNorm = v.getNorm();
        if (norm == 0 || vNorm == 0) {
            throw new CheckedException(ErrorMessages.ZERO_NORM);
        }
        return dotProduct(v) / (norm * vNorm);
    }

    /**
     * The Euclidean length: (3, 4) gives 5.
     */
    public double getNorm() {
        double sum = 0;
        for (int i = 0; i < getRowCount(); i++) {
            sum += getEntry(i) * getEntry(i);
        }
        return Math.sqrt(sum);
    }

    public double getFrobeniusNorm() {
        return getNorm();
    }

    /** The sum of the absolute values. */
    public double getTrace() {
        // (3, -4) gives 3 + 4 = 7.
        double sum = 0;
        for (int i = 0; i < getRowCount(); i++) {
            sum += Math.abs(getEntry(i));
        }
        return sum;
    }

    public double distance(QueryKey v) throws DimensionMismatchException {
        // The distance between (1, 1) and (4, 5) is the norm of (-3, -4), which is 5.
        return subtract(v).getNorm();
    }

    /** The largest absolute difference of two entries. */
    public double maxDifference(QueryKey v) throws DimensionMismatchException {
        checkDimension(v);
        // max starts at 0, so equal or empty vectors give 0; (1, 5) and (2, 2) give 3.
        double max = 0;
        for (int i = 0; i < getRowCount(); i++) {
            max = Math.max(max, Math.abs(getEntry(i) - v.getEntry(i)));
        }
        return max;
    }

    /** The sum of the absolute differences of the entries. */
    public double minDifference(QueryKey v) throws DimensionMismatchException {
        // (1, 5) and (2, 2) give 1 + 3 = 4.
        return subtract(v).getTrace();
    }

    /** Whether an entry is NaN. */
    public boolean isSquare() {
        for (int i = 0; i < getRowCount(); i++) {
            if (Double.isNaN(getEntry(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether an entry is infinite (and none is NaN). */
    public boolean isSymmetric() {
        // NaN is checked first, so a vector holding both NaN and an infinity answers false.
        if (isSquare()) {
            return false;
        }
        for (int i = 0; i < getRowCount(); i++) {
            if (Double.isInfinite(getEntry(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces each entry with f of it, in index order, and returns this; map does the same on a
     * copy.
     */
    public QueryKey apply(UnivariateFunction f) throws LocalizedRuntimeException {
        for (int i = 0; i < getRowCount(); i++) {
            setEntry(i, f.evaluate(getEntry(i)));
        }
        return this;
    }

    public QueryKey map(UnivariateFunction f) {
        return copy().apply(f);
    }

    public Iterator<IndexedCursor> iterator() {
        return entries(false);
    }

    /** Iterates the entries that are not zero. */
    public Iterator<IndexedCursor> valueIterator() {
        return entries(true);
    }

    /**
     * advance moves from the given index to the next entry to return, or to getRowCount() when
     * none is left; zeros are passed over only when skipZeros is set. For (0, 5, 0, 7) with
     * skipping, the cursors are at 1 and 3.
     */
    private Iterator<IndexedCursor> entries(final boolean skipZeros) {
        return new Iterator<IndexedCursor>() {
            // The next index is found one step ahead: at creation and right after each next(). An
            // entry that becomes zero after it was picked is still returned.
            private int next = advance(0);

            private int advance(int from) {
                while (skipZeros && from < getRowCount() && getEntry(from) == 0.0) {
                    from++;
                }
                return from;
            }

            public boolean hasNext() {
                // The size is read again on each call rather than fixed when the iterator is made.
                return next < getRowCount();
            }

            public IndexedCursor next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // The cursor holds this vector and the index, not a copy of the value.
                IndexedCursor cursor = new IndexedCursor(QueryKey.this, next);
                next = advance(next + 1);
                return cursor;
            }

            public void remove() {
                // Removal is not supported; every call throws.
                throw new LocalizedRuntimeException();
            }
        };
    }
}
