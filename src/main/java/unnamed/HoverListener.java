/*
 * Turns a button's content-area fill on as the mouse enters and off as it leaves.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Fills a flat button's background while the mouse is over it.
 */
public class HoverListener extends MouseAdapter {
    private final AbstractButton button;

    public HoverListener(AbstractButton button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // A disabled button stays unfilled on entry, while leaving always clears the fill.
        if (button.isEnabled())
            button.setContentAreaFilled(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        button.setContentAreaFilled(false);
    }
}
