package unnamed;

/**
 * A least-squares problem that hands every call on to another one; subclasses change some of the calls.
 */
public class DelegatingEvaluator implements Source {

    private final Source delegate;

    /**
     * The delegate is fixed at construction. Every method below returns exactly what the same
     * method of the delegate returns, so a subclass overrides only the calls it changes.
     */
    public DelegatingEvaluator(Source delegate) {
        this.delegate = delegate;
    }

    public int size() {
        return delegate.size();
    }

    public QueryKey getKey() {
        return delegate.getKey();
    }

    public int count() {
        return delegate.count();
    }

    public QueryResult find(QueryKey key) {
        return delegate.find(key);
    }

    public ConvergenceChecker getEvaluationCounter() {
        return delegate.getEvaluationCounter();
    }

    public ConvergenceChecker getIterationCounter() {
        return delegate.getIterationCounter();
    }

    public PairPredicate<QueryResult> getConvergenceChecker() {
        return delegate.getConvergenceChecker();
    }
}
