package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JToggleButton;

/**
 * Fills a flat toggle button's background while the mouse is over it.
 */
public class ToggleMouseListener extends MouseAdapter {
    private final JToggleButton button;

    public ToggleMouseListener(JToggleButton button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // A disabled button gets no fill on entry. Exit always clears the fill, whether the button
        // is enabled or not.
        if (button.isEnabled())
            button.setContentAreaFilled(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        button.setContentAreaFilled(false);
    }
}
