package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The button shows the right arrow: it raises the slider.
public class PreviousOffsetDownButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public PreviousOffsetDownButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Steps up despite the class name; the arrow shown decides the direction.
        target.stepPreviousOffsetUp(event);
    }
}
