package unnamed;

import javax.swing.JCheckBoxMenuItem;

/**
 * An item whose selection switches a setting on or off.
 */
public class ToggleItem extends JCheckBoxMenuItem {

    private static final long serialVersionUID = 1L;

    /**
     * The text is the item's label; the item starts unselected.
     */
    public ToggleItem(String text) {
        super(text);
    }
}
