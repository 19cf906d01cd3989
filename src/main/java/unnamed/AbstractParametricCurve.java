/*
 * Holds a curve's time span and cached evaluation state, and turns the end time and shift into a
 * pair of parameters for the subclass's update hook. The setters mark the state dirty, and refresh
 * then calls update once. The four getters then map valueBuffer or derivBuffer through the shared
 * function or a component node into preallocated output arrays. ensureInitialized runs
 * onInitialize lazily, and setEndTime clears that flag again. writeState and readState stream the
 * fields in one fixed order that the two must keep in step.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class AbstractParametricCurve implements Copyable {

	private ValueNode[] components;

	/**
	 * Set by setShift, setEndTime and readState; refresh clears it after one update call, so
	 * repeated getters reuse the same buffers until the next change.
	 */
	private boolean dirty;
	/**
	 * Tracks whether onInitialize has run since the last setEndTime; readState sets it without
	 * running the hook.
	 */
	private boolean initialized;

	public double[] knots;
	public double shift;

	private double startTime;
	private double endTime;

	private double savedTime;

	private double currentValue;

	private boolean ascending;

	/**
	 * Input arrays for the mapping getters: valueBuffer feeds getValues and getPieceValues,
	 * derivBuffer feeds getDerivatives and getComponentValues.
	 */
	public double[] valueBuffer;
	public double[] derivBuffer;

	public double[]valuesOut;
	public double[]derivOut;
	public double[][] pieceValues;
	public double[][] pieceSlopes;

	public double length;

	private ValueNode function;

	public AbstractParametricCurve() {
		startTime = Double.NaN;
		endTime = Double.NaN;
		savedTime = Double.NaN;
		currentValue = Double.NaN;
		length = Double.NaN;
		shift = Double.NaN;
		knots = null;
		initialized = false;
		ascending = true;
		dirty = true;
		function = null;
		components = null;
		allocateBuffers(-1);
	}

	public AbstractParametricCurve(AbstractParametricCurve other) {
		startTime = other.startTime;
		endTime = other.endTime;
		savedTime = other.savedTime;
		currentValue = other.currentValue;
		length = other.length;
		shift = other.shift;

		// Buffers are copied only when knots exist, because allocateBuffers(-1) otherwise leaves
		// them null; pieceSlopes is taken to share pieceValues' nullness and length, as
		// allocateBuffers creates them together.
		if (other.knots == null) {
			knots = null;
			function = null;
			components = null;
			allocateBuffers(-1);
		}
		else {
			knots = (double[]) other.knots.clone();
			valueBuffer = (double[]) other.valueBuffer.clone();
			derivBuffer = (double[]) other.derivBuffer.clone();
			valuesOut = (double[]) other.valuesOut.clone();
			derivOut = (double[]) other.derivOut.clone();
			pieceValues = (other.pieceValues == null) ? null : new double[other.pieceValues.length][];
			pieceSlopes = (other.pieceSlopes == null) ? null : new double[other.pieceSlopes.length][];
			for (int i = 0; pieceValues != null && i < pieceValues.length; i++) {
				pieceValues[i] = (double[]) other.pieceValues[i].clone();
				pieceSlopes[i] = (double[]) other.pieceSlopes[i].clone();
			}
		}

		initialized = other.initialized;
		ascending = other.ascending;
		dirty = other.dirty;
		// The function is shared, and cloning the components array is shallow, so both curves
		// reference the same nodes.
		function = other.function;
		components = (other.components == null) ? null : ((ValueNode[]) other.components.clone());
	}

	/**
	 * Allocates the work buffers for the given count, or clears them when the
	 * count is negative.
	 */
	private void allocateBuffers(int count) {
		if (count < 0) {
			valueBuffer = null;
			derivBuffer = null;
			valuesOut = null;
			derivOut = null;
			pieceValues = null;
			pieceSlopes = null;
		}
		else {
			valueBuffer = new double[count];
			derivBuffer = new double[count];

			// function must be set before a non-negative count is passed, since both output arrays
			// take its dimension.
			valuesOut = new double[function.getDimension()];
			derivOut = new double[function.getDimension()];

			if (components == null) {
				pieceValues = null;
				pieceSlopes = null;
			}
			else {
				pieceValues = new double[components.length][];
				pieceSlopes = new double[components.length][];
				for (int i = 0; i < components.length; i++) {
					pieceValues[i] = new double[components[i].getDimension()];
					pieceSlopes[i] = new double[components[i].getDimension()];
				}
			}
		}
	}

	public abstract Copyable copy();

	public void initialize(double[] knots, boolean ascending, ValueNode function, ValueNode[] components) {
		startTime = Double.NaN;
		endTime = Double.NaN;
		savedTime = Double.NaN;
		currentValue = Double.NaN;
		length = Double.NaN;
		shift = Double.NaN;
		this.knots = knots;
		initialized = false;
		this.ascending = ascending;
		dirty = true;
		this.function = function;
		// Unlike the four-argument constructor, this requires non-null components as well as
		// non-null knots.
		this.components = (ValueNode[]) components.clone();
		allocateBuffers(knots.length);
	}

	/**
	 * The same valuesOut array is returned on every call and is overwritten by the next one.
	 */
	public double[] getValues() throws ConvergenceException {
		refresh();
		function.map(valueBuffer, valuesOut);
		return valuesOut;
	}

	/**
	 * @return Returns the savedTime.
	 */
	public double getSavedTime() {
		return savedTime;
	}

	public AbstractParametricCurve(double[] knots, boolean ascending, ValueNode function, ValueNode[] components) {
		startTime = Double.NaN;
		endTime = Double.NaN;
		savedTime = Double.NaN;
		currentValue = Double.NaN;
		length = Double.NaN;
		shift = Double.NaN;
		this.knots = knots;
		initialized = false;
		this.ascending = ascending;
		dirty = true;
		this.function = function;
		this.components = (components == null) ? null : (ValueNode[]) components.clone();
		allocateBuffers(knots.length);
	}

	public double[] getComponentValues(int component) throws ConvergenceException {
		refresh();
		// Maps derivBuffer, not valueBuffer, through the chosen component into its pieceSlopes
		// slot; component must be a valid index.
		components[component].map(derivBuffer, pieceSlopes[component]);
		return pieceSlopes[component];
	}

	public abstract void update(double u, double t) throws ConvergenceException;

	/**
	 * Recomputes the state from the end time and shift when it is marked dirty.
	 */
	private void refresh() throws ConvergenceException {
		if (dirty) {
			// For startTime 4 and setEndTime(10), length is 6 and shift is 10, so t is 0 and u is
			// 1; after setShift(7), t is 3 and u is 0.5.
			double t = endTime - shift;
			double u = (length == 0) ? 0 : ((length - t) / length);
			// dirty is cleared only after update returns, so a ConvergenceException leaves the
			// state dirty and the next getter retries.
			update(u, t);
			dirty = false;
		}
	}

	/**
	 * @return Returns a snapshot.
	 * @throws ConvergenceException If something goes wrong.
	 */
	public Copyable snapshot() throws ConvergenceException {
		ensureInitialized();
		return copy();
	}

	/**
	 * @param shift The shift to set.
	 */
	public void setShift(double shift) {
		this.shift = shift;
		dirty = true;
	}

	public double[] getDerivatives() throws ConvergenceException {
		refresh();
		function.map(derivBuffer, derivOut);
		return derivOut;
	}

	/**
	 * @param currentValue The currentValue to set.
	 */
	public void setCurrentValue(double currentValue) {
		this.currentValue = currentValue;
	}

	/**
	 * Starts a new span at the old end; length and dirty stay as they were until the next
	 * setEndTime.
	 */
	public void reset() {
		startTime = endTime;
		savedTime = startTime;
		currentValue = endTime;
	}

	/**
	 * @return Returns the currentValue.
	 */
	public double getCurrentValue() {
		return currentValue;
	}

	public final void ensureInitialized() throws ConvergenceException {
		if (!initialized) {
			// initialized is set only after onInitialize returns, so a thrown ConvergenceException
			// makes the next call try again.
			onInitialize();
			initialized = true;
		}
	}

	public void onInitialize() throws ConvergenceException {}

	public abstract void writeExternal(ObjectOutput out) throws IOException;

	public abstract void readExternal(ObjectInput in) throws IOException, ClassNotFoundException;

	/**
	 * @return Returns the startTime.
	 */
	public double getStartTime() {
		return startTime;
	}

	public void writeState(ObjectOutput out) throws IOException {
		// The order is knot count, the four times, length, ascending, function, component count,
		// components, knots and shift; readState reads the same order.
		if (knots == null) out.writeInt(-1);
		else out.writeInt(knots.length);
		out.writeDouble(startTime);
		out.writeDouble(endTime);
		out.writeDouble(savedTime);
		out.writeDouble(currentValue);
		out.writeDouble(length);
		out.writeBoolean(ascending);
		out.writeObject(function);
		out.write(components.length);
		for (ValueNode component : components) {
			out.writeObject(component);
		}

		if (knots != null) for (int i = 0; i < knots.length; i++) out.writeDouble(knots[i]);
		out.writeDouble(shift);

		// Initialization runs after the state is written, and a ConvergenceException is rethrown
		// as an IOException that carries it as its cause.
		try {
			ensureInitialized();
		} catch (ConvergenceException exception) {
			IOException ioe = new IOException(exception.getLocalizedMessage());
			ioe.initCause(exception);
			throw ioe;
		}
	}

	public double readState(ObjectInput in) throws IOException, ClassNotFoundException {
		int knotCount = in.readInt();
		startTime = in.readDouble();
		endTime = in.readDouble();
		savedTime = in.readDouble();
		currentValue = in.readDouble();
		length = in.readDouble();
		ascending = in.readBoolean();
		function = (ValueNode) in.readObject();
		components = new ValueNode[in.read()];
		for (int i = 0; i < components.length; i++) {
			components[i] = (ValueNode) in.readObject();
		}
		dirty = true;
		if (knotCount < 0) knots = null;
		else {
			knots = new double[knotCount];
			for (int i = 0; i < knots.length; i++) knots[i] = in.readDouble();
		}
		// shift stays NaN here; the serialized shift is returned to the caller instead, and
		// initialized is set without running onInitialize.
		shift = Double.NaN;

		allocateBuffers(knotCount);

		initialized = true;

		return in.readDouble();
	}

	/**
	 * @param savedTime The savedTime to set.
	 */
	public void setSavedTime(double savedTime) {
		this.savedTime = savedTime;
	}

	public double[] getPieceValues(int component) throws ConvergenceException {
		refresh();
		components[component].map(valueBuffer, pieceValues[component]);
		return pieceValues[component];
	}

	/**
	 * @return Returns the shift.
	 */
	public double getShift() {
		return shift;
	}

	/**
	 * @param endTime The endTime to set.
	 */
	public void setEndTime(double endTime) {
		this.endTime = endTime;
		// Setting the shift to the end time makes refresh see t = 0, and clearing initialized
		// makes the next ensureInitialized run onInitialize again.
		this.currentValue = this.endTime;
		this.length = this.endTime - this.startTime;
		setShift(endTime);
		initialized = false;
	}

	/**
	 * @return Returns the ascending.
	 */
	public boolean isAscending() {
		return ascending;
	}

	/**
	 * @return Returns the endTime.
	 */
	public double getEndTime() {
		return endTime;
	}

}
