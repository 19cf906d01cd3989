package solvazo;

import javax.swing.SwingUtilities;

/**
 * Runs work on the Swing event thread.
 */
public class UiExecutor {

    public static void invokeLater(Runnable runnable) {
        // Always queued, even from the event thread, and returns without waiting.
        SwingUtilities.invokeLater(runnable);
    }
}
