package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the step interpolators of the Runge-Kutta integrators: interpolates inside a step from the state at its
 * start and the derivatives of the stages.
 */
public abstract class SplineBase extends AbstractParametricCurve {

    /** The state at the start of the step (null in the first step). */
    public double[] previousState;

    /** The derivatives of the stages of the step. */
    public double[][] stageDerivatives;

    /** The state at the end of the step, the step size and the interpolated values, as the interpolation reads them. */
    protected double[] currentState;
    protected double stepSize;
    protected double[] interpolatedState;
    protected double[] interpolatedDerivatives;

    public SplineBase() {
        // Both stay null until a step fills them.
        previousState = null;
        stageDerivatives = null;
    }

    public SplineBase(SplineBase other) {
        super(other);
        // Nothing is copied when the other curve has no state yet.
        if (other.knots != null) {
            previousState = (other.previousState == null) ? null : (double[]) other.previousState.clone();
            stageDerivatives = new double[other.stageDerivatives.length][];
            for (int k = 0; k < stageDerivatives.length; ++k) {
                // Each stage array is cloned, so the copy can be changed without touching the
                // original.
                stageDerivatives[k] = (double[]) other.stageDerivatives[k].clone();
            }
        }
    }

    /**
     * Computes the interpolated state and derivatives.
     * @param theta the normalized position inside the step
     * @param oneMinusThetaH the time left from the interpolated time to the end of the step
     */
    public abstract void interpolate(double theta, double oneMinusThetaH);

    @Override
    public void update(double u, double t) {
        // The interpolation reads these fields, so they must be set before interpolate is called.
        currentState = knots;
        stepSize = length;
        interpolatedState = valueBuffer;
        interpolatedDerivatives = derivBuffer;
        interpolate(u, t);
    }

    @Override
    public void reset() {
        // The state at the start of the next step is copied before the base class resets, so later
        // changes to the current state don't alter it.
        previousState = (knots == null) ? null : (double[]) knots.clone();
        super.reset();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        writeState(out);
        // -1 state length means no state, and no previous values are written.
        int n = (knots == null) ? -1 : knots.length;
        for (int i = 0; i < n; ++i) {
            // A missing previous state is written as NaN values, so the stream length doesn't
            // depend on it.
            out.writeDouble(previousState == null ? Double.NaN : previousState[i]);
        }
        // -1 marks missing stage derivatives, and the reader maps it back to null.
        int kMax = (stageDerivatives == null) ? -1 : stageDerivatives.length;
        out.writeInt(kMax);
        for (int k = 0; k < kMax; ++k) {
            for (int i = 0; i < n; ++i) {
                out.writeDouble(stageDerivatives[k][i]);
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The base state is read first, since it sets the state length used below. The stream
        // order must match writeExternal.
        double t = readState(in);
        int n = (knots == null) ? -1 : knots.length;
        if (n < 0) {
            previousState = null;
        } else {
            previousState = new double[n];
            for (int i = 0; i < n; ++i) {
                previousState[i] = in.readDouble();
            }
        }
        int kMax = in.readInt();
        // With n < 0 each stage is null and no doubles are read for it.
        stageDerivatives = (kMax < 0) ? null : new double[kMax][];
        for (int k = 0; k < kMax; ++k) {
            stageDerivatives[k] = (n < 0) ? null : new double[n];
            for (int i = 0; i < n; ++i) {
                stageDerivatives[k][i] = in.readDouble();
            }
        }
        // Applied last, after every field has been read.
        setShift(t);
    }
}
