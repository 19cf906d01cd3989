package unnamed;

public abstract class MutableScalar extends SortedSource {

	/** The wrapped value. */
	public float value;

	/**
	 *
	 * @param value
	 *            Value to wrap.
	 */
	public MutableScalar(float value) {
		this.value = value;
	}

	/**
	 * Negates the wrapped value in place.
	 *
	 * @return this instance.
	 */
	public MutableScalar negate() {
		this.value *= -1.0F;
		return this;
	}

	/**
	 * Multiplies the wrapped value in place by a given factor.
	 *
	 * @param factor
	 *            Factor.
	 * @return this instance.
	 */
	public MutableScalar multiply(float factor) {
		this.value *= factor;
		return this;
	}

	/**
	 * Sets the value of the wrapper.
	 *
	 * @param factor
	 *            New value.
	 * @return this instance.
	 */
	public MutableScalar setValue(float factor) {
		this.value = factor;
		return this;
	}

	/**
	 * @return the value
	 */
	public float getValue() {
		return this.value;
	}

}
