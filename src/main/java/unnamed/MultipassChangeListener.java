package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MultipassChangeListener implements ChangeListener {
    public final DeflickerPanel2 target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onMultipassChanged(e);
    }

    public MultipassChangeListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
