/*
 * Passes every action event it receives to increaseSmoothing of the DeflickerPanel2 it was built
 * with, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IncreaseSmoothingListener implements ActionListener {
    public final DeflickerPanel2 target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.increaseSmoothing(e);
    }

    public IncreaseSmoothingListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
