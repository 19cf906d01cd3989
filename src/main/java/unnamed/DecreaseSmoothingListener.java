/*
 * Forwards each action event to DeflickerPanel2.decreaseSmoothing; the target is set once, at
 * construction, and never changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DecreaseSmoothingListener implements ActionListener {
    public final DeflickerPanel2 target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.decreaseSmoothing(e);
    }

    public DecreaseSmoothingListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
