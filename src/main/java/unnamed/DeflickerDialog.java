/*
 * Collects deflicker options in a two-column grid: accuracy, a multi-pass switch with a pass
 * count, frame rate and three more switches. Setters clamp to the control ranges and getters read
 * the controls back. The constructor adds no controls, so the panel stays empty until prepare
 * runs, which also ties the passes spinner's enabled state to the multi-pass box.
 */
package unnamed;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import solvazo.MainWindow;
import solvazo.Messages;

/**
 * The options of the deflicker of a folder, shown in an option dialog: accuracy (-1 coarse, 0 normal, 1 fine),
 * passes, frame rate, overwrite, tagging of the folder and its duration.
 */
public class DeflickerDialog extends JPanel {
    public final MainWindow owner;
    private final JComboBox<String> accuracyBox = new JComboBox<String>(new String[]{
            Messages.get(""), Messages.get(""), Messages.get("")});
    private final JCheckBox multiPassBox = new JCheckBox(Messages.get(""));
    private final JSpinner passesSpinner = new JSpinner(new SpinnerNumberModel(2, 2, 10, 1));
    private final JSpinner frameRateSpinner = new JSpinner(new SpinnerNumberModel(10, 1, 120, 1));
    private final JCheckBox overwriteBox = new JCheckBox(Messages.get(""));
    private final JCheckBox taggingBox = new JCheckBox(Messages.get(""));
    private final JCheckBox durationBox = new JCheckBox(Messages.get(""));

    public DeflickerDialog(MainWindow owner) {
        super(new GridLayout(0, 2, 5, 5));
        this.owner = owner;
    }

    public void setAccuracyEnabled(boolean enabled) {
        accuracyBox.setEnabled(enabled);
    }

    /** Sets the accuracy, -1 to 1. */
    public void setAccuracy(int accuracy) {
        // Clamps to -1..1, then shifts by one to an index: -1 selects item 0, 0 selects item 1,
        // and 5 clamps to 1 and selects item 2.
        accuracyBox.setSelectedIndex(Math.max(-1, Math.min(1, accuracy)) + 1);
    }

    public int getAccuracyValue() {
        return accuracyBox.getSelectedIndex() - 1;
    }

    public void setMultiPass(boolean multiPass) {
        multiPassBox.setSelected(multiPass);
    }

    public boolean isMultiPass() {
        return multiPassBox.isSelected();
    }

    public void setPasses(int passes) {
        // Clamped to the model's bounds 2..10: 1 becomes 2, 15 becomes 10.
        passesSpinner.setValue(Math.max(2, Math.min(10, passes)));
    }

    public int getPasses() {
        // The cast holds because this model was built from ints and stores Integer values.
        return (Integer) passesSpinner.getValue();
    }

    public void setFrameRate(int frameRate) {
        // Clamped to the model's bounds 1..120, so 0 becomes 1.
        frameRateSpinner.setValue(Math.max(1, Math.min(120, frameRate)));
    }

    public int getFrameRate() {
        return (Integer) frameRateSpinner.getValue();
    }

    public boolean isOverwrite() {
        return overwriteBox.isSelected();
    }

    public boolean isTaggingEnabled() {
        return taggingBox.isSelected();
    }

    public boolean isDurationEnabled() {
        return durationBox.isSelected();
    }

    /** Lays out the controls; the passes follow the multi-pass box. */
    public void prepare() {
        // Earlier children are removed first, so a repeated call does not duplicate the controls.
        removeAll();
        add(new JLabel(Messages.get("")));
        add(accuracyBox);
        add(multiPassBox);
        add(passesSpinner);
        add(new JLabel(Messages.get("")));
        add(frameRateSpinner);
        add(overwriteBox);
        add(taggingBox);
        add(durationBox);
        // Synced once for the current state; the listener added next keeps it in step afterwards.
        passesSpinner.setEnabled(multiPassBox.isSelected());
        // Each call adds one more listener; each only copies the box's state to the spinner.
        multiPassBox.addActionListener(e -> passesSpinner.setEnabled(multiPassBox.isSelected()));
    }
}
