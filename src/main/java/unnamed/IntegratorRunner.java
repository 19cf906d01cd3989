/*
 * Integrates a problem built from the start and end vectors over [0, 1] with a StepController,
 * then hands the resulting bounds and iteration count to optimize.
 */
package unnamed;

public class IntegratorRunner extends BaseIntegrator {

    public final OdeFunction dynamics;
    private static final double MIN_STEP = 5e-324D;
    private final StepController integrator = new StepController();
    private static final double RELATIVE_ACCURACY = 1e-15D;

    public LabelText2 solve(double[] start, double[] end) {
        int n = start.length;
        final UnivariateFunction problem = new ProblemFunction(this, n, start, end);
        final SortDirection state = dynamics.getInitialState();
        integrator.integrate(problem, state, 0.0D, 1.0D);
        // 0x7fffffff is Integer.MAX_VALUE.
        return optimize(0x7fffffff, problem, state, integrator.getLowerValue(), integrator.getUpperValue(), integrator.getIterations());
    }

    public IntegratorRunner(OdeFunction dynamics, double min, double max) {
        // 4.9E-324 parses to Double.MIN_VALUE, the smallest positive double.
        super(1E-15D, 4.9E-324D, new StepSizeController(min, max));
        this.dynamics = dynamics;
    }
}
