package unnamed;

import javax.swing.Action;
import javax.swing.Icon;

/** The option rows' name for {@link SelectableItem}. */
public class SettingCheckBox extends SelectableItem {

    /**
     * Adds nothing; all setup happens in SelectableItem.
     */
    public SettingCheckBox(Action action, String tooltipText, Icon disabledIcon) {
        super(action, tooltipText, disabledIcon);
    }
}
