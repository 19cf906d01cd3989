package unnamed;

/**
 * A least-squares problem that counts its evaluations on a counter.
 */
public class MappedTransform extends DelegatingEvaluator {

    private final ConvergenceChecker counter;

    public MappedTransform(Source delegate, ConvergenceChecker counter) {
        super(delegate);
        this.counter = counter;
    }

    @Override
    public QueryResult find(QueryKey key) {
        // Each find is counted before the delegate runs, including finds that then fail.
        counter.checkEvaluations();
        return super.find(key);
    }
}
