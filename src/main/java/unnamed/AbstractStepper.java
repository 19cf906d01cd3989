package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the integrators of ordinary differential systems: the method's name, the step handlers told of each
 * accepted step, the start and size of the current step, and the evaluation of the system's derivatives.
 */
public abstract class AbstractStepper {

    protected Collection<Evaluator5> stepHandlers;

    protected double stepStart;

    protected double stepSize;

    protected boolean isLastStep;

    private final String name;

    private IterationCounter evaluations;

    private PointNode expandable;

    protected AbstractStepper(final String name) {
        this.name = name;
        stepHandlers = new ArrayList<Evaluator5>();
        // NaN marks that no step has been taken yet; resetInternalState puts it back after an
        // integration.
        stepStart = Double.NaN;
        stepSize = Double.NaN;
        evaluations = IterationCounter.create().withCount(Integer.MAX_VALUE);
    }

    public double getStepStart() {
        return stepStart;
    }

    /** Integrates the system from its own time and state up to the target time, and leaves the result in it. */
    public abstract void integrate(PointNode equations, double t)
        throws InvalidRangeException, DimensionException, ConvergenceException, BracketingException;

    /** Checks the system and the target time before an integration. */
    public void validate(final PointNode equations, final double t)
        throws DimensionException, InvalidRangeException {
        // The interval must exceed 1000 ulps of the larger time. Near time 1.0 the ulp is about
        // 2.2e-16, so the threshold is about 2.2e-13; equal times always fail.
        final double threshold = 1000 * MathUtil.ulp(MathUtil.max(MathUtil.abs(equations.getTime()),
                                                                   MathUtil.abs(t)));
        final double dt = MathUtil.abs(equations.getTime() - t);
        if (dt <= threshold) {
            throw new InvalidRangeException(ErrorMessages.TOO_SMALL_INTEGRATION_INTERVAL, dt, threshold, false);
        }
    }

    protected void setEquations(final PointNode equations) {
        this.expandable = equations;
        // The count restarts at 0 for each new system.
        evaluations = evaluations.reset(0);
    }

    public void computeDerivatives(final double t, final double[] y, final double[] yDot)
        throws ConvergenceException, DimensionMismatchException {
        evaluations.start();
        expandable.computeDerivatives(t, y, yDot);
    }

    /** Tells the step handlers the integration starts. */
    protected void initIntegration(final double t0, final double[] y0, final double t) {
        for (final Evaluator5 handler : stepHandlers) {
            handler.evaluate(t0, y0, t);
        }
    }

    /** Hands the accepted step to the step handlers; returns the time the next step starts at. */
    protected double acceptStep(final RungeKuttaStepInterpolator interpolator, final double tEnd)
        throws ConvergenceException {
        interpolator.finalizeStep();
        final double currentT = interpolator.getCurrentValue();
        // A step ending within one ulp of the target counts as the last, since t - stepStart added
        // back to stepStart may not give t exactly.
        isLastStep = MathUtil.abs(currentT - tEnd) <= MathUtil.ulp(tEnd);
        for (final Evaluator5 handler : stepHandlers) {
            handler.apply(interpolator, isLastStep);
        }
        // The handlers have seen the step before the caller moves on to the next one.
        return currentT;
    }

    protected void resetInternalState() {
        stepStart = Double.NaN;
        stepSize = Double.NaN;
    }
}
