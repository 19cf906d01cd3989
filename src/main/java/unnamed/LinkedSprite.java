/*
 * Waveform driven by two others: second supplies the amplitude on every sample, and first's value
 * is added to the base frequency. Start, stop and reset reach both inner waveforms after this one.
 */
package unnamed;

public class LinkedSprite
extends Waveform {
    public Waveform first;
    public Waveform second;

    public LinkedSprite(float x, float y, float frequency, Waveform first, Waveform second) {
        super(x, y, 1.0f, frequency);
        this.first = first;
        this.second = second;
    }

    @Override
    public void stop() {
        super.stop();
        this.second.stop();
        this.first.stop();
    }

    public LinkedSprite(float x, float y, Waveform first, Waveform second) {
        super(x, y);
        this.first = first;
        this.second = second;
    }

    @Override
    public void start() {
        super.start();
        this.second.start();
        this.first.start();
    }

    @Override
    public void reset() {
        super.reset();
        this.first.reset();
        this.second.reset();
    }

    @Override
    public float computeValue() {
        // The sample uses the current phase, and the phase advances by frequency plus first's
        // value only afterwards, so frequency modulation shows on the next sample.
        this.amplitude = this.second.computeValue();
        this.value = this.amplitude * (float)Math.sin(this.phase) + this.offset;
        this.advance(this.frequency + this.first.computeValue());
        return this.value;
    }
}
