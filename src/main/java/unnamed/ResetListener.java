package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The button beside the import progress bar: stops the running import task. */
public class ResetListener implements ActionListener {
    public final ImportDialog owner;

    public ResetListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (owner.task != null && !owner.task.isDone()) {
            owner.task.cancel(true);
        }
        owner.setBusy(false);
        owner.getProgressBar().setValue(0);
        owner.getProgressPanel().setVisible(false);
    }
}
