package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** A row of two option toggles; {@link ClearSelectionListener2} clears both. */
public class ToggleOptionsPanel extends JPanel {
    /**
     * Both boxes are fixed for the panel's life; only their state changes.
     */
    public final JCheckBox firstToggle = new JCheckBox();
    public final JCheckBox secondToggle = new JCheckBox();
}
