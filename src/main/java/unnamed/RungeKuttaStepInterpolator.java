/*
 * Holds one Runge-Kutta step, from its start state and time to its end state and time, together
 * with the stage derivatives, and gives the state and derivatives at any time inside it. The
 * integrator calls reinitialize once, then for each step shift (to save the start) and storeTime
 * (to set the end). A query sets the interpolated time with setShift; getters then fill the
 * full-size interpolated buffers lazily through the subclass's dense output and map them to the
 * primary or secondary parts. A step is finalized once before it is copied or serialized, after
 * which the integrator link can be dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the step interpolators of the Runge-Kutta integrators (AdaptiveRungeKuttaIntegrator): it keeps the
 * states at both ends of the last accepted step and the stage derivatives, and gives the state inside the step
 * from the dense output its subclasses compute.
 */
public abstract class RungeKuttaStepInterpolator implements Copyable {

    /** The signed size of the step. */
    protected double h;

    /**
     * After reinitialize this is the integrator's own array, not a copy, so it changes as the
     * integrator steps.
     */
    protected double[] currentState;

    /**
     * Snapshot taken by shift at the start of the step; null until the first shift.
     */
    protected double[] previousState;

    /**
     * Stage derivatives, shared with the integrator while bound and deep-copied in copies.
     */
    protected double[][] yDotK;

    /**
     * Null in copies and deserialized instances, which must already be finalized.
     */
    protected AbstractStepper integrator;

    protected double interpolatedTime;

    /**
     * Full-size buffers filled by the subclass; the mappers extract parts from them.
     */
    protected double[] interpolatedState;

    protected double[] interpolatedDerivatives;

    private double previousTime;

    private double currentTime;

    private boolean forward;

    /**
     * Set whenever the interpolated time or the step changes; cleared once the buffers have been
     * recomputed.
     */
    private boolean dirtyState;

    /**
     * Reset by storeTime so that each new step is finalized once.
     */
    private boolean finalized;

    private ValueNode primaryMapper;

    private ValueNode[] secondaryMappers;

    /**
     * All times stay NaN until reinitialize and storeTime have run.
     */
    protected RungeKuttaStepInterpolator() {
        previousTime = Double.NaN;
        currentTime = Double.NaN;
        h = Double.NaN;
        interpolatedTime = Double.NaN;
        forward = true;
        dirtyState = true;
        finalized = false;
    }

    /**
     * Deep-copies the state and stage arrays so the copy is unaffected by later steps; the mappers
     * are shared.
     */
    protected RungeKuttaStepInterpolator(final RungeKuttaStepInterpolator interpolator) {
        previousTime = interpolator.previousTime;
        currentTime = interpolator.currentTime;
        h = interpolator.h;
        interpolatedTime = interpolator.interpolatedTime;
        forward = interpolator.forward;
        dirtyState = interpolator.dirtyState;
        finalized = interpolator.finalized;
        primaryMapper = interpolator.primaryMapper;
        secondaryMappers = interpolator.secondaryMappers;
        currentState = interpolator.currentState == null ? null : interpolator.currentState.clone();
        previousState = interpolator.previousState == null ? null : interpolator.previousState.clone();
        interpolatedState = interpolator.interpolatedState == null ? null : interpolator.interpolatedState.clone();
        interpolatedDerivatives = interpolator.interpolatedDerivatives == null
                                  ? null : interpolator.interpolatedDerivatives.clone();
        if (interpolator.yDotK != null) {
            yDotK = new double[interpolator.yDotK.length][];
            for (int k = 0; k < yDotK.length; ++k) {
                yDotK[k] = interpolator.yDotK[k].clone();
            }
        }
        // a copy is finalized, it needs no more evaluations
        integrator = null;
    }

    /** Binds the interpolator to the integrator's state and stage arrays for a new integration. */
    public void reinitialize(final AbstractStepper rkIntegrator, final double[] y, final double[][] yDotArray,
                             final boolean isForward, final ValueNode primary, final ValueNode[] secondaries) {
        previousTime = Double.NaN;
        currentTime = Double.NaN;
        h = Double.NaN;
        interpolatedTime = Double.NaN;
        currentState = y;
        previousState = null;
        yDotK = yDotArray;
        integrator = rkIntegrator;
        forward = isForward;
        primaryMapper = primary;
        // The mapper array is cloned, and the buffers are sized to the full state.
        secondaryMappers = secondaries.clone();
        interpolatedState = new double[y.length];
        interpolatedDerivatives = new double[y.length];
        dirtyState = true;
        finalized = false;
    }

    /** Makes the end of the last step the start of the next one. */
    public void shift() {
        previousTime = currentTime;
        // Cloned because currentState is overwritten by the next step.
        previousState = currentState.clone();
    }

    /** Sets the time the current step ends at. */
    public void storeTime(final double t) {
        currentTime = t;
        // With previousTime 1.0 and t 1.25, h is 0.25; a backward step gives a negative h.
        h = currentTime - previousTime;
        // The interpolated time defaults to the end of the step.
        setShift(t);
        finalized = false;
    }

    public double getSavedTime() {
        return previousTime;
    }

    public double getCurrentValue() {
        return currentTime;
    }

    public void setShift(final double time) {
        interpolatedTime = time;
        dirtyState = true;
    }

    public double[] getValues() throws ConvergenceException {
        evaluateCompleteInterpolatedState();
        final double[] state = new double[primaryMapper.getDimension()];
        // Interpolation runs only when dirty, so repeated getters at one time reuse the buffers.
        primaryMapper.map(interpolatedState, state);
        return state;
    }

    public double[] getDerivatives() throws ConvergenceException {
        evaluateCompleteInterpolatedState();
        final double[] derivatives = new double[primaryMapper.getDimension()];
        primaryMapper.map(interpolatedDerivatives, derivatives);
        return derivatives;
    }

    /**
     * Each secondary mapper selects its own part of the full state; component indexes
     * secondaryMappers.
     */
    public double[] getPieceValues(final int component) throws ConvergenceException {
        evaluateCompleteInterpolatedState();
        final double[] state = new double[secondaryMappers[component].getDimension()];
        secondaryMappers[component].map(interpolatedState, state);
        return state;
    }

    public double[] getComponentValues(final int component) throws ConvergenceException {
        evaluateCompleteInterpolatedState();
        // Maps the interpolated derivatives, not the state, through the secondary mapper.
        final double[] derivatives = new double[secondaryMappers[component].getDimension()];
        secondaryMappers[component].map(interpolatedDerivatives, derivatives);
        return derivatives;
    }

    private void evaluateCompleteInterpolatedState() throws ConvergenceException {
        if (dirtyState) {
            // With current time 1.25, interpolated time 1.15 and h 0.25, oneMinusThetaH is 0.1 and
            // theta is (0.25 - 0.1) / 0.25 = 0.6.
            final double oneMinusThetaH = currentTime - interpolatedTime;
            // A zero-length step gives theta 0 instead of a division by zero.
            final double theta = (h == 0) ? 0 : (h - oneMinusThetaH) / h;
            computeInterpolatedStateAndDerivatives(theta, oneMinusThetaH);
            dirtyState = false;
        }
    }

    /** Fills interpolatedState and interpolatedDerivatives at the fraction theta of the step. */
    protected abstract void computeInterpolatedStateAndDerivatives(double theta, double oneMinusThetaH)
        throws ConvergenceException;

    /** Does what the step still needs once it is accepted (more stage evaluations, for some methods). */
    public final void finalizeStep() throws ConvergenceException {
        if (!finalized) {
            // Runs at most once per step, whatever the number of copies or writes.
            doFinalize();
            finalized = true;
        }
    }

    /**
     * No extra work by default; subclasses override it where needed.
     */
    protected void doFinalize() throws ConvergenceException {
    }

    public Copyable copy() {
        // Finalizing first lets the copy, which has no integrator, use complete stages.
        finalizeStep();
        return doCopy();
    }

    protected abstract RungeKuttaStepInterpolator doCopy();

    public void writeExternal(final ObjectOutput out) throws IOException {
        finalizeStep();
        // The length, or -1 when there is no state, lets readExternal size the buffers.
        out.writeInt(currentState == null ? -1 : currentState.length);
        out.writeBoolean(forward);
        out.writeDouble(previousTime);
        out.writeDouble(currentTime);
        out.writeDouble(h);
        out.writeDouble(interpolatedTime);
        out.writeObject(currentState);
        out.writeObject(previousState);
        out.writeObject(yDotK);
        out.writeObject(primaryMapper);
        out.writeObject(secondaryMappers);
    }

    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields are read back in exactly the order writeExternal wrote them.
        final int dimension = in.readInt();
        forward = in.readBoolean();
        previousTime = in.readDouble();
        currentTime = in.readDouble();
        h = in.readDouble();
        final double t = in.readDouble();
        currentState = (double[]) in.readObject();
        previousState = (double[]) in.readObject();
        yDotK = (double[][]) in.readObject();
        primaryMapper = (ValueNode) in.readObject();
        secondaryMappers = (ValueNode[]) in.readObject();
        interpolatedState = dimension < 0 ? null : new double[dimension];
        interpolatedDerivatives = dimension < 0 ? null : new double[dimension];
        integrator = null;
        // With no integrator bound, no further finalization is possible, so the step counts as
        // done.
        finalized = true;
        // Marks the state dirty so the first getter recomputes at the saved time.
        setShift(t);
    }
}
