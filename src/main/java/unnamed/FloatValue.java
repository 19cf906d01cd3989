package unnamed;

/**
 * A waveform that always has the same value.
 */
public class FloatValue extends Waveform {
	/**
	 * Create a constant waveform.
	 * @param v value to always return
	 */
	public FloatValue(float v) {
		value = v;
	}
	
	@Override
	public final float computeValue() {
		return value;
	}
}
