package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/** Lays the file chooser of the dialog out again when the dialog is maximised or restored. */
public class WindowStateHandler implements WindowStateListener {
    public final ActionHandler target;

    public WindowStateHandler(ActionHandler target) {
        this.target = target;
    }

    @Override
    public void windowStateChanged(WindowEvent e) {
        // The chooser may not exist yet; the state change is then ignored.
        if (target.chooser != null) {
            // Lays the chooser out for the new size before it is redrawn.
            target.chooser.revalidate();
            target.chooser.repaint();
        }
    }
}
