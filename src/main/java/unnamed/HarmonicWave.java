/*
 * Waveform built from the odd sine harmonics of its phase, with its frequency modulated by a
 * second Waveform source; start, stop and reset are passed on to that source as well.
 */
package unnamed;

public class HarmonicWave extends Waveform {

	public Waveform source;

	public int harmonics = 3;

	public HarmonicWave(float amplitude, float frequency, Waveform source) {
		super(amplitude, frequency);
		this.source = source;
	}

	public HarmonicWave(float amplitude, float period, float baseline,
			float widthAsFraction) {
		this(amplitude, period, baseline, widthAsFraction, new FloatValue(0f));
	}

	public HarmonicWave(float amplitude, float period, float baseline,
			float widthAsFraction, Waveform source) {
		super(amplitude, period, baseline, widthAsFraction);
		this.source = source;
	}

	@Override
	public float computeValue() {
		// sum of the odd harmonics
		value = 0f;
		// With harmonics 3 this sums sin(phase) + sin(3·phase)/3; even i are skipped, so harmonics
		// 4 gives the same sum.
		for (int i = 1; i <= harmonics; i += 2) {
			value = (float) (value + 1.0 / i * (float) Math.sin(i * phase));
		}

		// scale and value
		value *= amplitude;
		value += offset;

		// The source is sampled once per computed value, so it advances in step with this wave,
		// and its output is added to the base frequency for this step.
		advance(frequency + source.computeValue());

		return value;
	}

	@Override
	public void stop() {
		super.stop();
		source.stop();
	}

	@Override
	public void reset() {
		super.reset();
		source.reset();
	}

	@Override
	public void start() {
		super.start();
		source.start();
	}

}
