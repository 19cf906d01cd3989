/*
 * A borderless, centered JButton held at 140 by 42 pixels by giving it the same preferred, minimum
 * and maximum size, with its font size taken from UiScale.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class FixedSizeButton extends JButton {

    public final static int WIDTH = 140;
    public final static int HEIGHT = 42;

    public FixedSizeButton() {
        // Null action and tooltip leave both unset.
        this(null, null);
    }

    public FixedSizeButton(Action action, String tooltipText) {
        // One Dimension shared by all three size hints keeps layouts from stretching or shrinking
        // the button.
        final Dimension dimension = new Dimension(WIDTH, HEIGHT);
        if (action != null)
            setAction(action);
        if (tooltipText != null)
            setToolTipText(tooltipText);
        setBorderPainted(false);
        setHorizontalAlignment(SwingConstants.CENTER);
        setPreferredSize(dimension);
        setMaximumSize(dimension);
        setMinimumSize(dimension);
        final Font f = getFont();
        // Only the size changes; family and style stay from the look and feel's font.
        setFont(f.deriveFont(UiScale.getInstance().getNormalSize()));
    }

    public FixedSizeButton(Action action, String tooltipText, Icon disabledIcon) {
        this(action, tooltipText);
        setDisabledIcon(disabledIcon);
    }
}
