/*
 * Sets up a flat look: a 2-pixel empty border, no painted border or content fill, a dark grey
 * background, and an attached HoverListener.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;

public class ToggleButton extends ToggleHolder {

    public ToggleButton() {
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setBackground(Color.DARK_GRAY);
        addMouseListener(new HoverListener(this));
    }
}
