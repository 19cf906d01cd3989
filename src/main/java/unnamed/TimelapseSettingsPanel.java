package unnamed;

import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * Three sliders for the time-lapse values (a scale in hundredths and two whole values) with a swatch showing them.
 * The preset buttons set fixed values and lock the sliders; the custom button unlocks them.
 */
public class TimelapseSettingsPanel extends JPanel {

    /** The values the sliders set. */
    public static class Values {
        public double scale;
        public int second;
        public int third;
    }

    /** What the panel works on. */
    public static class Target {
        public final Values settings = new Values();
    }

    public final Target app;
    /**
     * All three sliders run from 0 to 100; the main slider starts at 50 and the other two at 0.
     */
    public final JSlider mainSlider = new JSlider(0, 100, 50);
    public final JSlider secondSlider = new JSlider(0, 100, 0);
    public final JSlider thirdSlider = new JSlider(0, 100, 0);
    public final JPanel swatch = new JPanel();

    public TimelapseSettingsPanel(Target app) {
        this.app = app;
        setOpaque(false);
        add(mainSlider);
        add(secondSlider);
        add(thirdSlider);
        add(swatch);
        // One listener instance handles the changes of all three sliders.
        SliderChangeListener listener = new SliderChangeListener(this);
        mainSlider.addChangeListener(listener);
        secondSlider.addChangeListener(listener);
        thirdSlider.addChangeListener(listener);
    }

    public void updateTooltips() {
        // Tooltips change only when this method is called; a slider change does not update them
        // here.
        mainSlider.setToolTipText("" + mainSlider.getValue());
        secondSlider.setToolTipText("" + secondSlider.getValue());
        thirdSlider.setToolTipText("" + thirdSlider.getValue());
    }

    /** Sets the sliders (a negative value keeps a slider's value) and enables or locks them. */
    public void setValuesAndEnabled(int main, int second, int third, boolean enabled) {
        // setValue fires a change event when the value differs, so the shared listener runs once
        // for each slider changed, before the enabled state is set.
        if (main >= 0)
            mainSlider.setValue(main);
        if (second >= 0)
            secondSlider.setValue(second);
        if (third >= 0)
            thirdSlider.setValue(third);
        // The enabled state is set on all three sliders, including those whose values were kept.
        mainSlider.setEnabled(enabled);
        secondSlider.setEnabled(enabled);
        thirdSlider.setEnabled(enabled);
    }
}
