package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MonthsSpinnerListener implements ChangeListener {
    public final DurationDialog target;

    public MonthsSpinnerListener(DurationDialog target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.recalculate(e);
    }
}
