/*
 * Configures a 40x40 toolbar button with an etched border and a 2-pixel inner margin. Its dark
 * gray background is painted by the component itself, and a ToolbarMouseListener is attached that
 * receives this button.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class ToolbarButton extends JButton {
    static final Color buttonColor = new Color(65, 65, 65);
    static final Color borderColor = new Color(80, 80, 80);

    public ToolbarButton() {
        setPreferredSize(new Dimension(40, 40));
        // With the look-and-feel content fill turned off and setOpaque(true) below, Swing paints
        // the component background in buttonColor instead of the button's own fill.
        setContentAreaFilled(false);
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        setBackground(buttonColor);
        setOpaque(true);
        addMouseListener(new ToolbarMouseListener(this));
    }
}
