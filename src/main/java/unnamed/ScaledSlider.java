/*
 * JSlider that shows double values. It stores integer positions equal to the value divided by
 * scale and multiplies by scale when reading back.
 */
package unnamed;

import javax.swing.JSlider;

public class ScaledSlider extends JSlider {

    private double scale;

    public ScaledSlider(double min, double max, double value, double scale) {
        // Scale has to be set before the setters, because each of them divides by it.
        this.scale = scale;
        this.setMinScaled(min);
        this.setMaxScaled(max);
        this.setScaledValue(value);
    }

    public ScaledSlider() {
        super();
        scale = 1;
        setMinScaled(0);
        setMaxScaled(100);
        setScaledValue(50);
    }

    public double getMaxScaled() {
        return (double) getMaximum() * scale;
    }

    public void setMaxScaled(double max) {
        // The cast truncates toward zero. With scale 0.1, max 2.55 divides to just under 25.5, is
        // stored as 25 and reads back as 2.5.
        this.setMaximum((int) (max / scale));
    }

    public double getMinScaled() {
        return (double) getMinimum() * scale;
    }

    public void setMinScaled(double min) {
        this.setMinimum((int) (min / scale));
    }

    public double getScaledValue() {
        return (double) getValue() * scale;
    }

    public void setScaledValue(double val) {
        this.setValue((int) (val / scale));
    }

    public double getScale() {
        return this.scale;
    }

    /**
     * The integer limits and value are not recomputed, so every scaled getter changes with the new
     * scale.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }
}
