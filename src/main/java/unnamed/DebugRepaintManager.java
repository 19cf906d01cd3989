/*
 * Logs every invalidation or dirty-region request made off the event dispatch thread, with a stack
 * dump, then lets Swing's repaint manager handle it as usual.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import solvazo.AppLogger;

/** A repaint manager for debugging: logs every repaint or revalidation asked for outside the event thread. */
public class DebugRepaintManager extends RepaintManager {

    @Override
    public synchronized void addInvalidComponent(JComponent component) {
        // The check runs before delegating, so the dump shows the caller; the request itself is
        // never blocked.
        checkThread(component);
        super.addInvalidComponent(component);
    }

    @Override
    public void addDirtyRegion(JComponent component, int x, int y, int w, int h) {
        checkThread(component);
        super.addDirtyRegion(component, x, y, w, h);
    }

    private void checkThread(JComponent component) {
        if (!SwingUtilities.isEventDispatchThread()) {
            AppLogger.logWarning("Repaint outside the event thread: " + component.getClass().getName());
            Thread.dumpStack();
        }
    }
}
