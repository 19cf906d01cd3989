package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The button shows the left arrow: it lowers the slider.
public class PreviousOffsetUpButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public PreviousOffsetUpButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Steps down despite the class name; the arrow shown decides the direction.
        target.stepPreviousOffsetDown(event);
    }
}
