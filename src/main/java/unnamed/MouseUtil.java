package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class MouseUtil {

    /** A right click, a popup trigger, or a control click (the one-button mouse's right click). */
    public static boolean isRightClick(MouseEvent e) {
        return SwingUtilities.isRightMouseButton(e) || e.isPopupTrigger()
                || (SwingUtilities.isLeftMouseButton(e) && e.isControlDown());
    }
}
