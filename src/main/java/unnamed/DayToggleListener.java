package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Switching a filter on or off recomputes the selection (the filter task reads the switches).
public class DayToggleListener implements ActionListener {
    public final TimelapsePanel target;

    public DayToggleListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The event itself is ignored: the refresh reads every switch, so any toggle needs the
        // same work.
        target.refresh();
    }
}
