/*
 * An abstract row made of a name label, a slider and a read-only value field, bound to one named
 * parameter. A subclass assigns slider and then calls init. init lays out the row, attaches the
 * listener objects and looks up the Metric for key in ParameterRegistry. loadFrom pushes a photo's
 * stored value, or defaultValue, into onValue. handleClick forwards changed slider values to the
 * ExposureEditorPanel through applyValue.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

import solvazo.AppLogger;
import solvazo.UiScale;
import solvazo.photo.Photo2;

public abstract class LabeledSliderPanel extends JPanel {
    public static final int VALUE_WIDTH = 35;
    public final DecimalFormat formatter;
    public final JTextField valueField;
    public final JLabel nameLabel;
    public static final int LABEL_WIDTH = 60;
    public JSlider slider;
    public static final int PANEL_WIDTH = 230;
    public String key;
    public ExposureEditorPanel listener;
    public Metric metric;
    public int defaultValue;
    /**
     * Starts at -1, so the first handleClick forwards any slider value other than -1.
     */
    public int lastValue;

    public LabeledSliderPanel() {
        this.formatter = new DecimalFormat(ConvergenceChecker.unscramble(""));
        this.nameLabel = new JLabel();
        this.valueField = new JTextField();
        this.key = null;
        this.listener = null;
        this.metric = null;
        this.defaultValue = 0;
        this.lastValue = -1;
    }

    /**
     * slider must already be assigned, because it is added to the layout and given listeners here,
     * and a null slider makes those calls throw.
     */
    public void init(final String labelText, final String key, final ExposureEditorPanel listener, final int defaultValue) {
        this.nameLabel.setPreferredSize(new Dimension(60, this.nameLabel.getPreferredSize().height));
        this.nameLabel.setFont(this.getFont().deriveFont(UiScale.getInstance().getSmallerSize()));
        this.nameLabel.setForeground(new Color(180, 180, 180));
        // 11 is SwingConstants.TRAILING, which right-aligns the text in a left-to-right layout.
        this.nameLabel.setHorizontalAlignment(11);
        // Placeholder text, replaced by labelText through setLabelText further down.
        this.nameLabel.setText(StringTable.unscramble(""));
        this.nameLabel.addMouseListener(new LabelMouseHandler(this));
        this.valueField.setPreferredSize(new Dimension(35, this.nameLabel.getPreferredSize().height));
        this.valueField.setEditable(false);
        this.valueField.setFont(this.getFont().deriveFont(UiScale.getInstance().getSmallerSize()));
        this.valueField.setHorizontalAlignment(11);
        this.valueField.setText(ConvergenceChecker.unscramble(""));
        this.valueField.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.valueField.setOpaque(false);
        this.setPreferredSize(new Dimension(230, 20));
        this.setMaximumSize(new Dimension(230, 20));
        this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.setLayout(new BorderLayout(5, 5));
        this.add(this.nameLabel, BorderLayout.WEST);
        this.add(this.slider, BorderLayout.CENTER);
        this.add(this.valueField, BorderLayout.EAST);
        this.slider.addChangeListener(new ChangeForwarder(this));
        this.slider.addMouseListener(new MouseReleaseAdapter(this));
        this.nameLabel.addMouseListener(new ClickForwarder(this));
        this.setLabelText(labelText);
        this.defaultValue = defaultValue;
        this.key = key;
        this.listener = listener;
        this.metric = ParameterRegistry.getInstance().findByName(key);
        // An unknown key is only logged. metric stays null and is still passed to applyValue by
        // handleClick.
        if (this.metric == null) {
            AppLogger.logLine("" + key);
        }
    }

    /**
     * Does nothing while key is null, as it is before init.
     */
    public void loadFrom(final Photo2 photo) {
        if (this.key != null) {
            if (photo.getValue(this.key) == null) {
                this.onValue(this.defaultValue);
            } else {
                this.onValue(photo.getValue(this.key));
            }
        }
    }

    public abstract void onValue(final Object p0);

    public abstract void onMouse(final MouseEvent p0);

    public void setLabelText(final String text) {
        this.nameLabel.setText(text);
    }

    public JSlider getSlider() {
        return this.slider;
    }

    @Override
    public void setEnabled(final boolean b) {
        // Also enables or disables the slider and value field, since disabling the panel alone
        // leaves its children usable.
        super.setEnabled(b);
        this.slider.setEnabled(b);
        this.valueField.setEnabled(b);
    }

    abstract public void onSliderChanged(final ChangeEvent p0);

    /**
     * A double click first resets the slider to defaultValue. Only values that differ from the
     * last one forwarded reach the listener, so repeated clicks at the same value send nothing.
     */
    final void handleClick(final MouseEvent a) {
        if (a.getClickCount() == 2) {
            this.slider.setValue(this.defaultValue);
        }
        if (this.slider.getValue() != this.lastValue) {
            this.lastValue = this.slider.getValue();
            this.listener.applyValue(this.metric, this.lastValue);
        }
    }
}
