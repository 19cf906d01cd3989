/*
 * A JSlider that installs a LabelledSliderUI in each constructor. Its standard label table is
 * built as a SliderLabelTable and registered as a property-change listener on the slider. The main
 * method shows a demo window and prints value-to-position round trips through the UI.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.BoundedRangeModel;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.plaf.SliderUI;

public class LabelledSlider extends JSlider {

    /**
     * 默认值为 0 到 100。
     */
    public LabelledSlider() {
        super();
        SliderUI ui = new LabelledSliderUI(this);
        if (ui != null) {
            try {
                setUI(ui);
            } catch (Throwable t) {
            }
        }
    }

    public LabelledSlider(BoundedRangeModel brm) {
        super(brm);
        SliderUI ui = new LabelledSliderUI(this);
        setUI(ui);
    }

    public LabelledSlider(int orientation, int min, int max, int value) {
        super(orientation, min, max, value);
        SliderUI ui = new LabelledSliderUI(this);
        setUI(ui);
    }

    public LabelledSlider(int min, int max) {
        super(min, max);
        SliderUI ui = new LabelledSliderUI(this);
        setUI(ui);
    }

    public LabelledSlider(int min, int max, int value) {
        super(min, max, value);
        SliderUI ui = new LabelledSliderUI(this);
        setUI(ui);
    }

    public LabelledSlider(int orientation) {
        super(orientation);
        SliderUI ui = new LabelledSliderUI(this);
        setUI(ui);
    }

    /*
     * @see javax.swing.JSlider#createStandardLabels(int, int)
     */
    @Override
    public Hashtable createStandardLabels(int increment, int start) {
        // A start outside [minimum, maximum] is rejected with IllegalArgumentException before the
        // increment is checked; for example, start 50 on a 100..10000000 slider fails.
        if (start > getMaximum() || start < getMinimum()) {
            throw new IllegalArgumentException(ArrayCollection.unscramble(""));
        }
        if (increment <= 0) {
            throw new IllegalArgumentException(TileComponentInfo2.unscramble(""));
        }

        SliderLabelTable table = new SliderLabelTable(this, increment, start);

        // The previous label table is unhooked if it listens for property changes, so only the
        // newest table receives events; the new one is added below.
        if (getLabelTable() != null && getLabelTable() instanceof PropertyChangeListener) {
            this.removePropertyChangeListener((PropertyChangeListener) getLabelTable());
        }

        this.addPropertyChangeListener(table);

        return table;
    }

    public void populateLabels(Hashtable table, int deltee, int start) {
        // Labels grow geometrically, not linearly: start 10 with deltee 10 gives keys 10, 100,
        // 1000 and so on, while they stay at or below the maximum.
        for (int i = start; i <= getMaximum(); i *= deltee) {
            table.put(i, new CustomLabel(this, "" + i, 0));
        }
    }

    public static void main(String[] args) {

        JFrame jf = new JFrame();
        jf.setSize(408, 408);

        JSlider slider = new LabelledSlider(100, 10000000, 1000);
        JLabel label = new JLabel();

        slider.setPaintTicks(true);
        slider.setPaintLabels(true);
        slider.setMajorTickSpacing(10);
        slider.setMinorTickSpacing(10);

        slider.addChangeListener(new SliderLabelUpdater(slider, label));

        jf.getContentPane().setLayout(new BoxLayout(jf.getContentPane(), BoxLayout.Y_AXIS));

        jf.getContentPane().add(slider);
        jf.getContentPane().add(label);

        jf.setVisible(true);

        // The cast holds because the LabelledSlider constructors install a LabelledSliderUI
        // through setUI.
        LabelledSliderUI sui = (LabelledSliderUI) slider.getUI();

        // For 10, 100, ... 100000, this prints the x position of each value and the value
        // recovered from that position, to check that the two mappings invert each other.
        for (int i = 10; i <= 100000; i *= 10) {
            System.out.println("" + i + " xPos: "
                    + sui.xPositionForValue(i)
                    + " valueFor: " + sui.valueForXPosition(sui.xPositionForValue(i)));
        }
    }


}
