/*
 * Places slider values on a logarithmic scale, so equal ratios take equal track length. Example:
 * with minimum 1 and maximum 100, value 10 gives share 0.5, the middle of the track.
 */
package unnamed;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * The look of {@link LabelledSlider}: a logarithmic track, so that each power of the label step takes the same length.
 */
public class LabelledSliderUI extends BasicSliderUI {

    public LabelledSliderUI(JSlider slider) {
        super(slider);
    }

    private double logOf(int value) {
        // Values below 1 are clamped to 1, so a minimum of 0 maps to log 0.
        return Math.log(Math.max(value, 1));
    }

    @Override
    public int xPositionForValue(int value) {
        double logMin = logOf(slider.getMinimum());
        double logMax = logOf(slider.getMaximum());
        int value0 = Math.min(Math.max(value, slider.getMinimum()), slider.getMaximum());
        // When the range has no positive log width, every value sits at the track start.
        double share = logMax > logMin ? (logOf(value0) - logMin) / (logMax - logMin) : 0.0;
        int offset = (int) Math.round(share * trackRect.width);
        return drawInverted() ? trackRect.x + trackRect.width - offset : trackRect.x + offset;
    }

    @Override
    public int valueForXPosition(int xPos) {
        // A zero-width track would divide by zero below, so the minimum is returned.
        if (trackRect.width <= 0) {
            return slider.getMinimum();
        }
        double share = (double) (xPos - trackRect.x) / trackRect.width;
        share = Math.min(Math.max(share, 0.0), 1.0);
        if (drawInverted()) {
            share = 1.0 - share;
        }
        double logMin = logOf(slider.getMinimum());
        double logMax = logOf(slider.getMaximum());
        // Inverts the position mapping by exponentiating. Rounding and clamping then keep the
        // result an int inside the slider's range.
        int value = (int) Math.round(Math.exp(logMin + share * (logMax - logMin)));
        return Math.min(Math.max(value, slider.getMinimum()), slider.getMaximum());
    }
}
