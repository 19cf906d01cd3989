package unnamed;

/**
 * A periodic wave: its phase advances by its frequency (in radians per step) each time its next value is computed.
 * Subclasses compute the value from the phase, amplitude and offset; start() keeps the wave's state, stop() brings it
 * back, reset() returns to the starting phase.
 */
public abstract class Waveform {

	public static final float TWO_PI = 6.2831855F;

	public float phase;

	public float frequency;

	public float amplitude;

	public float offset;

	public float value;

	/**
	 * The phase set last by setPhase, after wrapping; reset() goes back to it.
	 */
	private float startPhase;

	private float keptPhase, keptFrequency, keptAmplitude, keptOffset;

	public Waveform() {
	}

	public Waveform(float phase, float frequency) {
		this(phase, frequency, 1.0F, 0.0F);
	}

	public Waveform(float phase, float frequency, float amplitude, float offset) {
		setPhase(phase);
		this.frequency = frequency;
		this.amplitude = amplitude;
		this.offset = offset;
	}

	/** Advances the phase by the step, kept within 0 and two pi; gives the new phase. */
	public final float advance(float step) {
		// Java's % keeps the dividend's sign, so a phase of -1 stays -1 here.
		phase = (phase + step) % TWO_PI;
		// Adding two pi brings it into range: -1 becomes about 5.283.
		if (phase < 0) {
			phase += TWO_PI;
		}
		return phase;
	}

	public void setPhase(float phase) {
		this.phase = phase;
		// A zero step only wraps the given phase into 0 to two pi.
		advance(0.0F);
		this.startPhase = this.phase;
	}

	/** Keeps the current phase, frequency, amplitude and offset. */
	public void start() {
		keptPhase = phase;
		keptFrequency = frequency;
		keptAmplitude = amplitude;
		keptOffset = offset;
	}

	/** Brings back the phase, frequency, amplitude and offset kept by start(). */
	public void stop() {
		// Before any start() the kept values are all 0, so stop() zeroes the wave.
		phase = keptPhase;
		frequency = keptFrequency;
		amplitude = keptAmplitude;
		offset = keptOffset;
	}

	public void reset() {
		phase = startPhase;
	}

	/** Computes the wave's value at its phase, then advances the phase. */
	public abstract float computeValue();
}
