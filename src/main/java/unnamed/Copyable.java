package unnamed;

import java.io.Externalizable;

/**
 * The state of an integrator inside its last step: the step handlers read the interpolated state, its derivatives and
 * the parts of the secondary equations at any time of the step.
 */
public interface Copyable extends Externalizable {

    /** The time the step begins at. */
    double getSavedTime();

    /** The time the step ends at. */
    double getCurrentValue();

    /** Sets the time the interpolated values stand for. */
    void setShift(double time);

    /** The interpolated state of the primary equations. */
    double[] getValues() throws ConvergenceException;

    /** The interpolated derivatives of the primary equations. */
    double[] getDerivatives() throws ConvergenceException;

    /** The interpolated state of a secondary equation set. */
    double[] getPieceValues(int component) throws ConvergenceException;

    /** The interpolated derivatives of a secondary equation set. */
    double[] getComponentValues(int component) throws ConvergenceException;

    /** A copy that stays valid after the integrator moves on. */
    Copyable copy();
}
