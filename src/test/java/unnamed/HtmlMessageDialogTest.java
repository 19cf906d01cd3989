/*
 * Shows a yes/no question from a worker thread, finds the dialog among the open windows, and
 * presses its second button on the event thread. The answer the call returns must be NO_OPTION.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/** The program's messages and questions are shown as styled HTML and give back the user's answer. */
class HtmlMessageDialogTest {

    @Test
    void aQuestionAskedFromAWorkerThreadReturnsTheButtonPressed() throws Exception {
        // showDialog runs on the common pool rather than the event thread and blocks until a
        // button is pressed, so the future completes only after the click below.
        CompletableFuture<Integer> answer = CompletableFuture.supplyAsync(() -> HtmlMessageDialog.showDialog(null,
                "Quit while tasks run?", "SolvaZo", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE));

        JButton no = null;
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 50 ms for up to 10 s, because the dialog appears asynchronously. It takes
        // button index 1 from any showing dialog.
        while (no == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    no = findButton((Container) w, 1);
                }
            }
        }
        assertTrue(no != null, "the question is shown");
        JButton press = no;
        // The click goes through the event thread, as Swing requires.
        javax.swing.SwingUtilities.invokeLater(press::doClick);

        assertEquals(JOptionPane.NO_OPTION, answer.get(10, TimeUnit.SECONDS));
    }

    // the index-th button of the dialog's option row
    private static JButton findButton(Container c, int index) {
        // The counter lives in an array so every level of the recursion shares it, and buttons are
        // numbered in depth-first order across the whole dialog.
        int[] seen = { 0 };
        return find(c, index, seen);
    }

    private static JButton find(Container c, int index, int[] seen) {
        for (Component child : c.getComponents()) {
            // Each button found increases the count, whether it matches or not, so index 1 is the
            // second button met.
            if (child instanceof JButton && seen[0]++ == index) {
                return (JButton) child;
            }
            if (child instanceof Container) {
                JButton b = find((Container) child, index, seen);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
