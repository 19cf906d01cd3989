package unnamed;

/**
 * A convergence test on evaluations made from a test on point and value pairs: each evaluation is handed on as
 * its point and residuals.
 */
public class SampleProvider implements PairPredicate<QueryResult> {

    private final PairPredicate<ImageSpec> checker;

    public SampleProvider(PairPredicate<ImageSpec> checker) {
        this.checker = checker;
    }

    public boolean test(int iteration, QueryResult previous, QueryResult current) {
        // Each call converts both evaluations afresh into point and residual arrays; the iteration
        // count passes unchanged.
        return checker.test(iteration,
                new ImageSpec(previous.getPoint().toArray(), previous.getResiduals().toArray(), false),
                new ImageSpec(current.getPoint().toArray(), current.getResiduals().toArray(), false));
    }
}
