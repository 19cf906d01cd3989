/*
 * On entry, saves the component's foreground and brightens it. On exit, restores the saved colour,
 * skipping the restore if no entry was seen.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Lights a label up while the mouse is over it. */
public class LabelMouseHandler extends MouseAdapter {
    public final Component owner;
    private Color normal;

    public LabelMouseHandler(Component owner) {
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        normal = e.getComponent().getForeground();
        e.getComponent().setForeground(normal.brighter());
    }

    @Override
    public void mouseExited(MouseEvent e) {
        if (normal != null)
            e.getComponent().setForeground(normal);
    }
}
