package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Lights a tool bar button up while the mouse is over it.
 */
public class ToolbarMouseListener extends MouseAdapter {
    private final ToolbarButton button;

    public ToolbarMouseListener(ToolbarButton button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // A disabled button is not lit on entry. Exit always restores the normal color, whether
        // the button is enabled or not.
        if (button.isEnabled())
            button.setBackground(ToolbarButton.borderColor);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        button.setBackground(ToolbarButton.buttonColor);
    }
}
