package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The button shows the left arrow: it lowers the slider.
public class SmoothingUpButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public SmoothingUpButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Calls stepSmoothingDown, not an upward step.
        target.stepSmoothingDown(event);
    }
}
