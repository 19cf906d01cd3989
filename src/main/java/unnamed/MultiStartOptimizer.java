/*
 * Runs a wrapped optimizer several times from different starting points and keeps the best result.
 * The first run uses the caller's start point and later runs take points from the generator. Each
 * run may use only the evaluation budget the earlier runs left. A run that throws is stored as
 * null. After all runs, the results are sorted with ResultComparator for the goal, and index 0 is
 * returned.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public class MultiStartOptimizer<FUNC extends Objective>
implements Callback<FUNC> {
    private final Callback<FUNC> optimizer;
    private int maxEvaluations;
    private int evaluationCount;
    private DoubleArrayProvider initialGuessGenerator;
    private OptimumResult[] results;
    private int starts;

    @Override
    public OptimumResult optimize(int maxEval, FUNC f, SortDirection goal, double[] startPoint) {
        this.maxEvaluations = maxEval;
        RuntimeException lastException = null;
        this.results = new OptimumResult[this.starts];
        this.evaluationCount = 0;
        int i = 0;
        while (i < this.starts) {
            try {
                // Budget example: with maxEval 100 and a first run that used 40 evaluations, the
                // second run gets 60.
                this.results[i] = this.optimizer.optimize(maxEval - this.evaluationCount, f, goal, i == 0 ? startPoint : this.initialGuessGenerator.values());
            }
            catch (RuntimeException e) {
                lastException = e;
                this.results[i] = null;
            }
            // Evaluations are added even when the run threw, using the wrapped optimizer's own
            // count.
            this.evaluationCount += this.optimizer.getEvaluationCount();
            ++i;
        }
        this.sortResults(goal);
        if (this.results[0] == null) {
            // Reached when the first sorted slot is empty. The last exception caught is rethrown.
            throw lastException;
        }
        return this.results[0];
    }

    public PairTest<OptimumResult> getEvaluationHistory() {
        return this.optimizer.getEvaluationHistory();
    }

    private void sortResults(SortDirection goal) {
        Arrays.sort(this.results, new ResultComparator(this, goal));
    }

    public OptimumResult[] getResults() {
        // Results exist only after optimize has run at least once. Before that, this throws.
        if (this.results == null) {
            throw new OutOfBoundsException(ErrorMessages.NO_RESULTS);
        }
        // The array is cloned, so reordering or replacing its entries doesn't affect the stored
        // results.
        return (OptimumResult[])this.results.clone();
    }

    public int getEvaluationCount() {
        return this.evaluationCount;
    }

    public MultiStartOptimizer(Callback<FUNC> optimizer, int starts, DoubleArrayProvider generator) {
        if (optimizer == null || generator == null) {
            throw new NullMatrixException();
        }
        // At least one start is required, since optimize reads results[0].
        if (starts < 1) {
            throw new InvalidDimensionException(starts);
        }
        this.optimizer = optimizer;
        this.starts = starts;
        this.initialGuessGenerator = generator;
    }

    @Override
    public int getMaxEvaluations() {
        return this.maxEvaluations;
    }
}
