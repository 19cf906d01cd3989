package unnamed;

import java.awt.Font;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

import solvazo.UiScale;

/** A check box of the settings rows, driven by one of the main window's actions. */
public class SelectableItem extends JCheckBox {

    public SelectableItem(Action action, String tooltipText, Icon disabledIcon) {
        if (action != null)
            setAction(action);
        if (tooltipText != null)
            setToolTipText(tooltipText);
        setDisabledIcon(disabledIcon);
        // Not opaque, so the row's background shows through.
        setOpaque(false);
        final Font f = getFont();
        // The font size follows the UI scale, matching the other scaled rows.
        setFont(f.deriveFont(UiScale.getInstance().getNormalSize()));
    }
}
