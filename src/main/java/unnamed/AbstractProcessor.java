/*
 * Evaluates Record objects and keeps the Backing of the last record it evaluated so that solve can
 * compute with it. evaluateModel first converts a Model to a Record and then goes through the same
 * evaluate path.
 */
package unnamed;

@Deprecated
public abstract class AbstractProcessor extends AbstractEvaluator<Record> implements RecordSource {
    private Backing solver;

    /**
     * Call evaluate at least once first, because solver stays null until then.
     */
    public double[] solve(double[] data) {
        return solver.compute(data);
    }

    @Deprecated
    public AbstractProcessor() {
    }

    public Output evaluateModel(int index, Model model, SortDirection stateVector, double[] gradient) {
        return evaluate(index, Adapters.toRecord(model), stateVector, gradient);
    }

    public AbstractProcessor(PairTest<Output> errorMetric) {
        super(errorMetric);
    }

    @Override
    public Output evaluate(int index, Record record, SortDirection stateVector, double[] values) {
        // This is replaced on every call, so solve always uses the backing of the most recent
        // record.
        solver = record.getBacking();
        return super.evaluate(index, record, stateVector, values);
    }
}
