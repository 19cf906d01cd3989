/*
 * integrate copies the system's state, gives a copy of the prototype interpolator the working
 * arrays, then loops over steps. An inner loop retries each step with a smaller size until the
 * scaled error drops below 1. acceptStep hands each accepted step to the handlers and sets
 * isLastStep, which ends the loop. The time and state are then written back. stepStart, stepSize
 * and isLastStep are shared with the base classes, and validate then setEquations must run before
 * any derivative evaluation.
 */
package unnamed;

/**
 * Base of the embedded Runge-Kutta integrators with adaptive step size: each step is taken with the method's
 * Butcher array, its error is estimated by the embedded method of the subclass, and the step is redone smaller
 * until the error is within the tolerances; the next step grows or shrinks with the error.
 */
public abstract class AdaptiveRungeKuttaIntegrator extends BoundedDerivativeFunction {

    /** Whether the last stage of a step is the first of the next one. */
    private final boolean fsal;

    /**
     * Time fractions of stages 2 onward; the stage count is c.length + 1, so a and b must fit that
     * count.
     */
    private final double[] c;

    /**
     * Row k-1 holds the weights of the first k stage derivatives used to build stage k.
     */
    private final double[][] a;

    /**
     * Weights of every stage in the end-of-step state.
     */
    private final double[] b;

    /**
     * Copied at each integrate call, so each integration works on its own interpolator.
     */
    private final RungeKuttaStepInterpolator prototype;

    /** Stepsize control exponent. */
    private final double exp;

    /**
     * The step factor is min(maxGrowth, max(minReduction, safety * error^exp)). With order 5, exp
     * = -0.2: error 0.5 gives about 1.03; error 32 gives 0.45; error 1e-6 gives about 14.3, capped
     * to 10.
     */
    private double safety;

    private double minReduction;

    private double maxGrowth;

    protected AdaptiveRungeKuttaIntegrator(final String name, final boolean fsal,
                                           final double[] c, final double[][] a, final double[] b,
                                           final RungeKuttaStepInterpolator prototype,
                                           final double minStep, final double maxStep,
                                           final double scalAbsoluteTolerance,
                                           final double scalRelativeTolerance) {
        super(name, minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
        this.fsal = fsal;
        this.c = c;
        this.a = a;
        this.b = b;
        this.prototype = prototype;
        // getOrder runs while the superclass constructor runs, so it must not depend on state set
        // by the subclass's constructor.
        exp = -1.0 / getOrder();
        safety = 0.9;
        minReduction = 0.2;
        maxGrowth = 10.0;
    }

    protected AdaptiveRungeKuttaIntegrator(final String name, final boolean fsal,
                                           final double[] c, final double[][] a, final double[] b,
                                           final RungeKuttaStepInterpolator prototype,
                                           final double minStep, final double maxStep,
                                           final double[] vecAbsoluteTolerance,
                                           final double[] vecRelativeTolerance) {
        super(name, minStep, maxStep, vecAbsoluteTolerance, vecRelativeTolerance);
        this.fsal = fsal;
        this.c = c;
        this.a = a;
        this.b = b;
        this.prototype = prototype;
        exp = -1.0 / getOrder();
        safety = 0.9;
        minReduction = 0.2;
        maxGrowth = 10.0;
    }

    /** The order of the method. */
    public abstract int getOrder();

    /** The error of the step, scaled by the tolerances: below 1 the step is accepted. */
    public abstract double estimateError(double[][] yDotK, double[] y0, double[] y1, double h);

    @Override
    public void integrate(final PointNode equations, final double t)
        throws InvalidRangeException, DimensionException, ConvergenceException, BracketingException {

        // validate rejects intervals within 1000 ulps; setEquations resets the evaluation count
        // before any derivative is computed.
        validate(equations, t);
        setEquations(equations);
        final boolean forward = t > equations.getTime();

        // y holds the accepted state, yTmp the candidate and stage states, yDotK one derivative
        // row per stage.
        final double[] y0 = equations.getCompleteState();
        final double[] y = y0.clone();
        final int stages = c.length + 1;
        final double[][] yDotK = new double[stages][y.length];
        final double[] yTmp = y0.clone();
        final double[] yDotTmp = new double[y.length];

        final RungeKuttaStepInterpolator interpolator = (RungeKuttaStepInterpolator) prototype.copy();
        interpolator.reinitialize(this, yTmp, yDotK, forward, equations.getPrimary(), equations.getSecondaries());
        interpolator.storeTime(equations.getTime());

        stepStart = equations.getTime();
        double hNew = 0;
        boolean firstTime = true;
        initIntegration(equations.getTime(), y0, t);

        isLastStep = false;
        do {
            interpolator.shift();

            // Starting above 1 forces at least one attempt.
            double error = 10;
            while (error >= 1.0) {

                // With the first stage shared, yDotK[0] already holds the start derivative: it was
                // carried over at acceptance, and a rejected attempt overwrites only rows 1
                // onward.
                if (firstTime || !fsal) {
                    computeDerivatives(stepStart, y, yDotK[0]);
                }

                if (firstTime) {
                    final double[] scale = new double[dimension];
                    // Without lowerBounds, the scalar pair upperLimit and lowerLimit scales every
                    // component; otherwise the per-component arrays do.
                    if (lowerBounds == null) {
                        for (int i = 0; i < scale.length; ++i) {
                            scale[i] = upperLimit + lowerLimit * MathUtil.abs(y[i]);
                        }
                    } else {
                        for (int i = 0; i < scale.length; ++i) {
                            scale[i] = lowerBounds[i] + upperBounds[i] * MathUtil.abs(y[i]);
                        }
                    }
                    // yTmp and yDotK[1] are free here, since the stages below overwrite both.
                    hNew = computeStep(forward, getOrder(), scale, stepStart, y, yDotK[0], yTmp, yDotK[1]);
                    firstTime = false;
                }

                stepSize = hNew;
                // The step is cut to land exactly on t: stepStart 0.9, hNew 0.3 and t 1 give
                // stepSize 0.1.
                if (forward) {
                    if (stepStart + stepSize >= t) {
                        stepSize = t - stepStart;
                    }
                } else {
                    if (stepStart + stepSize <= t) {
                        stepSize = t - stepStart;
                    }
                }

                // the stages
                for (int k = 1; k < stages; ++k) {
                    // Stage k's state is y + h * sum of a[k-1][l] * yDotK[l] for l < k, evaluated
                    // at stepStart + c[k-1] * h.
                    for (int j = 0; j < y0.length; ++j) {
                        double sum = a[k - 1][0] * yDotK[0][j];
                        for (int l = 1; l < k; ++l) {
                            sum += a[k - 1][l] * yDotK[l][j];
                        }
                        yTmp[j] = y[j] + stepSize * sum;
                    }
                    computeDerivatives(stepStart + c[k - 1] * stepSize, yTmp, yDotK[k]);
                }

                // the state at the end of the step
                for (int j = 0; j < y0.length; ++j) {
                    double sum = b[0] * yDotK[0][j];
                    for (int l = 1; l < stages; ++l) {
                        sum += b[l] * yDotK[l][j];
                    }
                    yTmp[j] = y[j] + stepSize * sum;
                }

                error = estimateError(yDotK, y, yTmp, stepSize);
                if (error >= 1.0) {
                    // reject the step and try a smaller one
                    final double factor =
                        MathUtil.min(maxGrowth, MathUtil.max(minReduction, safety * MathUtil.pow(error, exp)));
                    // A rejected step shrinks by the factor: error 32 at order 5 gives 0.45 times
                    // the step, then checkBound applies the step limits.
                    hNew = checkBound(stepSize * factor, forward, false);
                }
            }

            // accept the step
            interpolator.storeTime(stepStart + stepSize);
            System.arraycopy(yTmp, 0, y, 0, y0.length);
            // The last stage's derivative is kept so a shared first stage can reuse it at 865.
            System.arraycopy(yDotK[stages - 1], 0, yDotTmp, 0, y0.length);
            // acceptStep finalizes the interpolator, notifies the handlers, and returns the new
            // step start.
            stepStart = acceptStep(interpolator, t);
            // yTmp is reset to the accepted state, so it matches y for the next step.
            System.arraycopy(y, 0, yTmp, 0, y.length);

            if (!isLastStep) {
                interpolator.storeTime(stepStart);
                if (fsal) {
                    System.arraycopy(yDotTmp, 0, yDotK[0], 0, y0.length);
                }

                final double factor =
                    MathUtil.min(maxGrowth, MathUtil.max(minReduction, safety * MathUtil.pow(error, exp)));
                final double scaledH = stepSize * factor;
                final double nextT = stepStart + scaledH;
                // Whether the grown step would reach t is passed to checkBound.
                final boolean nextIsLast = forward ? (nextT >= t) : (nextT <= t);
                hNew = checkBound(scaledH, forward, nextIsLast);

                final double filteredNextT = stepStart + hNew;
                final boolean filteredNextIsLast = forward ? (filteredNextT >= t) : (filteredNextT <= t);
                // If the bounded step would still reach or pass t, it is made exactly t -
                // stepStart.
                if (filteredNextIsLast) {
                    hNew = t - stepStart;
                }
            }

        } while (!isLastStep);

        equations.setTime(stepStart);
        equations.setCompleteState(y);

        // stepStart and stepSize go back to NaN.
        resetInternalState();
    }
}
