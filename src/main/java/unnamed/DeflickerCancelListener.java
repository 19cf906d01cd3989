package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The cancel button of {@link DeflickerPanel2}: drops the deflicker preview without applying it. */
public class DeflickerCancelListener implements ActionListener {
    public final DeflickerPanel2 target;

    @Override
    public void actionPerformed(ActionEvent e) {
        // Reset runs first, so refreshEnabled sees the state after the preview is dropped.
        target.reset();
        target.refreshEnabled();
    }

    public DeflickerCancelListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
