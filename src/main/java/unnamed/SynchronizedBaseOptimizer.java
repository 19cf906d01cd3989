/*
 * Wraps BaseOptimizer by overriding each method shown as synchronized on this instance and
 * delegating to the superclass, so these calls never interleave with one another. Reads and
 * updates of terms, values, weights, bounds and constraints all share that one monitor. The lock
 * covers only a single call. A caller that needs several calls to see one consistent state must
 * hold synchronized(this) around them. The same applies to using a returned array once the call
 * has returned.
 */
package unnamed;

public class SynchronizedBaseOptimizer
extends BaseOptimizer {
    private static final long serialVersionUID = 7099834153347155363L;

    @Override
    public synchronized int size() {
        return super.size();
    }

    @Override
    public synchronized double[] getValues() {
        return super.getValues();
    }

    @Override
    public synchronized String toString() {
        return super.toString();
    }

    /**
     * Each term mutator holds the lock for its whole base call. A reader going through these
     * synchronized getters therefore never sees a half-applied update.
     */
    @Override
    public synchronized void setTerms(Term[] rowData) throws DimensionException, OutOfBoundsException {
        super.setTerms(rowData);
    }

    @Override
    public synchronized void addTerms(Term[] rowDataBegin) throws DimensionException, OutOfBoundsException {
        super.addTerms(rowDataBegin);
    }

    @Override
    public synchronized Matrix copy() {
        return super.copy();
    }

    @Override
    public synchronized double[] getWeights() {
        return super.getWeights();
    }

    @Override
    public synchronized int hashCode() {
        // hashCode and equals lock only this object. equals doesn't lock other, so comparing two
        // shared instances guards only one side.
        return super.hashCode();
    }

    @Override
    public synchronized Term[] getTermArray() {
        return super.getTermArray();
    }

    @Override
    public synchronized Term[] getDerivatives() {
        return super.getDerivatives();
    }

    /**
     * The constructor isn't synchronized. No other thread can see the object until it returns,
     * unless the base constructor publishes this.
     */
    public SynchronizedBaseOptimizer(int nTerms, boolean includeConstantTerm) {
        super(nTerms, includeConstantTerm);
    }

    @Override
    public synchronized boolean equals(Object other) {
        return super.equals(other);
    }

    @Override
    public synchronized Term[] getTermsView() {
        return super.getTermsView();
    }

    @Override
    public synchronized double[] getGradient() {
        return super.getGradient();
    }

    @Override
    public synchronized void reset() {
        super.reset();
    }

    @Override
    public synchronized void removeTerms(Term[] terms) throws DimensionException, OutOfBoundsException {
        super.removeTerms(terms);
    }

    @Override
    public synchronized Term[] getTermBuffer() {
        return super.getTermBuffer();
    }

    @Override
    public synchronized double[] getJacobian() {
        return super.getJacobian();
    }

    @Override
    public synchronized Term[] getTerms() {
        return super.getTerms();
    }

    @Override
    public synchronized double[] getCovariance() {
        return super.getCovariance();
    }

    @Override
    public synchronized void updateTerms(Term[] terms) throws DimensionException, OutOfBoundsException {
        super.updateTerms(terms);
    }

    @Override
    public synchronized void setBoundTerms(Term[] restriction) throws DimensionException, OutOfBoundsException {
        super.setBoundTerms(restriction);
    }

    @Override
    public synchronized void setValues(double[] point) throws DimensionException {
        super.setValues(point);
    }

    @Override
    public synchronized long getEvaluations() {
        return super.getEvaluations();
    }

    @Override
    public synchronized double[] getErrors() {
        return super.getErrors();
    }

    @Override
    public synchronized void addConstraints(Term[] moreConstraintTerms) throws DimensionException, OutOfBoundsException {
        super.addConstraints(moreConstraintTerms);
    }

    @Override
    public synchronized double[] getSteps() {
        return super.getSteps();
    }

    @Override
    public synchronized Term[] getConstraintTerms() {
        return super.getConstraintTerms();
    }

    @Override
    public synchronized double[] getLowerBounds() {
        return super.getLowerBounds();
    }

    @Override
    public synchronized Term[] getUpperTerms() {
        return super.getUpperTerms();
    }

    @Override
    public synchronized void replaceTerms(Term[] newRowData) throws DimensionException, OutOfBoundsException {
        super.replaceTerms(newRowData);
    }
}
