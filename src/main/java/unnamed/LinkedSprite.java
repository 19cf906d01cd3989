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
    public void updateChildren() {
        super.updateChildren();
        this.second.updateChildren();
        this.first.updateChildren();
    }

    public LinkedSprite(float x, float y, Waveform first, Waveform second) {
        super(x, y);
        this.first = first;
        this.second = second;
    }

    @Override
    public void refreshChildren() {
        super.refreshChildren();
        this.second.refreshChildren();
        this.first.refreshChildren();
    }

    @Override
    public void resetChildren() {
        super.resetChildren();
        this.first.resetChildren();
        this.second.resetChildren();
    }

    @Override
    public float computeValue() {
        this.amplitude = this.second.computeValue();
        this.value = this.amplitude * (float)Math.sin(this.phase) + this.offset;
        this.advance(this.step + this.first.computeValue());
        return this.value;
    }
}
