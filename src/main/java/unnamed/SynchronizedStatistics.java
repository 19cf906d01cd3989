/*
 * Extends Statistics2 so that each overridden accessor and mutator runs synchronized on the
 * instance, and delegates the actual work to the superclass. copyState locks the source first and
 * then the destination before it calls Statistics2.copy.
 */
package unnamed;

public class SynchronizedStatistics extends Statistics2
{
    private static final long serialVersionUID = 1L;
    
    @Override
    public synchronized int getWindowSize() {
        return super.getWindowSize();
    }
    
    @Override
    public synchronized void setWindowSize(final int i) throws LocalizedArgumentException {
        super.setWindowSize(i);
    }
    
    public SynchronizedStatistics() {
        this(-1);
    }
    
    /**
     * Both arguments are null-checked before any lock is taken. The locks are then held in
     * source-then-destination order.
     */
    public static void copyState(final SynchronizedStatistics source, final SynchronizedStatistics dest) throws NullMatrixException {
        MatrixValidator.checkNotNull(source);
        MatrixValidator.checkNotNull(dest);
        synchronized (source) {
            synchronized (dest) {
                Statistics2.copy(source, dest);
            }
        }
    }
    
    @Override
    public synchronized double getStandardDeviation() {
        return super.getStandardDeviation();
    }
    
    @Override
    public synchronized void clear() {
        super.clear();
    }
    
    public SynchronizedStatistics(final int i) throws LocalizedArgumentException {
        super(i);
    }
    
    @Override
    public synchronized double apply(final Statistic statistic) {
        return super.apply(statistic);
    }
    
    @Override
    public synchronized long getCount() {
        return super.getCount();
    }
    
    /**
     * Holds this object's lock. copyState takes it again through Java's reentrant monitors and
     * then locks the new result.
     */
    public synchronized SynchronizedStatistics copy() {
        final SynchronizedStatistics result = new SynchronizedStatistics();
        copyState(this, result);
        return result;
    }
    
    @Override
    public synchronized double getElement(final int i) {
        return super.getElement(i);
    }
    
    /**
     * Not synchronized itself, but it delegates to copy, which is.
     */
    @Override
    public Statistics2 copyStatistics() {
        return this.copy();
    }
    
    @Override
    public synchronized double[] getValues() {
        return super.getValues();
    }
    
    /**
     * Takes the original's lock and then this new object's lock while the state is copied.
     */
    public SynchronizedStatistics(final SynchronizedStatistics original) throws NullMatrixException {
        copyState(original, this);
    }
    
    @Override
    public synchronized double getQuadraticMean() {
        return super.getQuadraticMean();
    }
    
    @Override
    public synchronized void addValue(final double x) {
        super.addValue(x);
    }
    
    @Override
    public synchronized String toString() {
        return super.toString();
    }
}
