package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs an action listener and shows the wait cursor on the component when the action takes longer than
 * {@link CursorHelper#DEFAULT_DELAY} milliseconds.
 */
public class CursorActionListener implements ActionListener {
    private final Component component;
    private final ActionListener listener;

    public CursorActionListener(Component component, ActionListener listener) {
        this.component = component;
        this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Single-shot: fires at most once, after the delay.
        Timer timer = new Timer(CursorHelper.DEFAULT_DELAY, ev -> component.setCursor(CursorHelper.WAIT_CURSOR));
        timer.setRepeats(false);
        timer.start();
        try {
            listener.actionPerformed(e);
        } finally {
            // Runs even when the action throws, so the wait cursor is never left in place.
            timer.stop();
            component.setCursor(CursorHelper.DEFAULT_CURSOR);
        }
    }
}
