/*
 * Waveform whose step is modulated by a nested waveform. computeValue maps the phase to a value
 * scaled by amplitude plus offset, then advances by its own frequency plus the nested output.
 * reset, start and stop also reach the nested waveform.
 */
package unnamed;

public class NestedWaveform extends Waveform {
    public Waveform next;

    public NestedWaveform(float frequency, float amplitude, float offset, float phase) {
        this(frequency, amplitude, offset, phase, new FloatValue(0.0F));
    }

    public NestedWaveform(float frequency, float amplitude, Waveform next) {
        super(frequency, amplitude);
        this.next = next;
    }

    public NestedWaveform(float frequency, float amplitude, float offset, float phase, Waveform next) {
        super(frequency, amplitude, offset, phase);
        this.next = next;
    }

    @Override
    public float computeValue() {
        // 6.2831855F is 2π as a float, so phase 0 gives offset minus amplitude and phase π gives
        // offset.
        value = (phase / 6.2831855F * 2.0F - 1.0F) * amplitude + offset;
        advance(frequency + next.computeValue());
        return value;
    }

    @Override
    public void reset() {
        super.reset();
        next.reset();
    }

    @Override
    public void stop() {
        super.stop();
        next.stop();
    }

    @Override
    public void start() {
        super.start();
        next.start();
    }
}
