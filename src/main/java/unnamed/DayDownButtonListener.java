package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The button shows the right arrow: it raises the slider.
public class DayDownButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public DayDownButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Despite the class name, this steps the day offset up, matching the right arrow.
        target.stepDayOffsetUp(event);
    }
}
