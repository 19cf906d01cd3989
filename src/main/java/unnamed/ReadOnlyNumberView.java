/*
 * Wraps another QueryKey and refuses writes made through the wrapper. A fixed set of methods,
 * among them setEntry, setRow, fill, assign, apply and clear, throws LocalizedRuntimeException
 * without looking at its arguments. Every other method forwards to the delegate and returns its
 * result as is. Results of forwarded operations, copy included, are not wrapped again, and the two
 * iterators are built from this view together with the delegate's iterator.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyNumberView extends QueryKey {
     /**
      * Never replaced after construction; the constructor does not check it, so a null delegate
      * shows up as a NullPointerException on the first forwarded call.
      */
     public final QueryKey delegate;

    @Override
    public QueryKey fillBlock(double v, double v1, QueryKey instrumentation) throws LocalizedRuntimeException {
        // Throws before the arguments are read, so the delegate is never reached.
        throw new LocalizedRuntimeException();
    }

    @Override
    public int getRowCount() {
        return this.delegate.getRowCount();
    }

    @Override
    public QueryKey addScalar(double v) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public double[] toArray() {
        // Whatever array the delegate hands back is returned directly.
        return this.delegate.toArray();
    }

    @Override
    public MatrixType getMatrixType(QueryKey m) {
        return this.delegate.getMatrixType(m);
    }

    @Override
    public QueryKey blend(double v1, double v2, QueryKey result) throws DimensionMismatchException {
         // The caller's result argument goes to the delegate as is.
         return this.delegate.blend(v1, v2, result);
    }

    @Override
    public void setScalar(double v) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public void setRow(int value, QueryKey m) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public QueryKey transpose() {
         return this.delegate.transpose();
    }

    @Override
    public QueryKey multiplyScalar(double v) {
        // The delegate's result comes back unwrapped, not inside a new view.
        return this.delegate.multiplyScalar(v);
    }

    @Override
    public QueryKey add(QueryKey result) throws DimensionMismatchException {
         return this.delegate.add(result);
    }

    @Override
    public QueryKey getSubMatrix(int v, int v1) throws IndexOutOfRangeException, NegativeArgumentException {
        // Index problems are reported by the delegate, since nothing is checked here.
        return this.delegate.getSubMatrix(v, v1);
    }

    @Override
    public double getNorm() {
        return this.delegate.getNorm();
    }

    @Override
    public boolean isSquare() {
        return this.delegate.isSquare();
    }

    @Override
    public QueryKey multiply(QueryKey result) throws DimensionMismatchException {
        return this.delegate.multiply(result);
    }

    @Override
    public double innerProduct(QueryKey item) throws DimensionMismatchException {
         return this.delegate.innerProduct(item);
    }

    @Override
    public double getEntry(int v) throws IndexOutOfRangeException {
        return this.delegate.getEntry(v);
    }

    @Override
    public void setEntry(int v, double v1) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public double getTrace() {
        return this.delegate.getTrace();
    }

    @Override
    public QueryKey subtract(QueryKey result) {
        return this.delegate.subtract(result);
    }

    @Override
    public QueryKey multiplyElementwise(QueryKey result) throws DimensionMismatchException {
        return this.delegate.multiplyElementwise(result);
    }

    /**
     * Unlike map below, which forwards, apply always throws here.
     */
    @Override
    public QueryKey apply(UnivariateFunction m) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public Iterator<IndexedCursor> iterator() {
        Iterator<IndexedCursor> delegateIterator = this.delegate.iterator();
        // A fresh delegate iterator is taken on each call and handed, with this view, to a new
        // ViewIterator.
        return new ViewIterator(this, delegateIterator);
    }

    @Override
    public QueryKey dividedBy(double v) {
        return this.delegate.dividedBy(v);
    }

    @Override
    public QueryKey subtractScalar(double v) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public void clear() throws LocalizedRuntimeException {
        // Refused without calling the delegate, so this call leaves the delegate's contents
        // untouched.
        throw new LocalizedRuntimeException();
    }

    @Override
    public QueryKey times(double v) {
        return this.delegate.times(v);
    }

    @Override
    public QueryKey divideElementwise(QueryKey result) throws DimensionMismatchException {
        return this.delegate.divideElementwise(result);
    }

    @Override
    public double distance(QueryKey result) throws DimensionMismatchException {
        return this.delegate.distance(result);
    }

    @Override
    public QueryKey shift(double v) {
        return this.delegate.shift(v);
    }

    @Override
    public QueryKey fill(double v) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public double maxDifference(QueryKey result) throws DimensionMismatchException {
        return this.delegate.maxDifference(result);
    }

    @Override
    public double minDifference(QueryKey result) throws DimensionMismatchException {
        return this.delegate.minDifference(result);
    }

    @Override
    public boolean isSymmetric() {
        return this.delegate.isSymmetric();
    }

    @Override
    public QueryKey map(UnivariateFunction result) {
        return this.delegate.map(result);
    }

    @Override
    public Iterator<IndexedCursor> valueIterator() {
        Iterator<IndexedCursor> delegateIterator = this.delegate.valueIterator();
        // Same pattern as iterator, with a ValueIterator built around the delegate's
        // valueIterator.
        return new ValueIterator(this, delegateIterator);
    }

    @Override
    public double getFrobeniusNorm() {
        return this.delegate.getFrobeniusNorm();
    }

    public ReadOnlyNumberView(QueryKey delegate) {
        this.delegate = delegate;
    }

    @Override
    public double dotWith(QueryKey result) throws DimensionMismatchException, CheckedException {
        return this.delegate.dotWith(result);
    }

    @Override
    public void setItem(int index, double v) throws LocalizedRuntimeException {
        // Refused like setEntry; index and value are never checked.
        throw new LocalizedRuntimeException();
    }

    @Override
    public QueryKey copy() throws CheckedException {
        // Returns the delegate's copy directly; it is not wrapped in a new view.
        return this.delegate.copy();
    }

    @Override
    public QueryKey assign(double v) throws LocalizedRuntimeException {
        throw new LocalizedRuntimeException();
    }

    @Override
    public QueryKey power(double v) {
        return this.delegate.power(v);
    }
}
