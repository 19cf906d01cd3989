/*
 * Forwards each action event unchanged to onStartClicked on the DeflickerPanel2 passed to its
 * constructor, holding no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StartActionListener implements ActionListener {
    public final DeflickerPanel2 target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onStartClicked(e);
    }

    public StartActionListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
