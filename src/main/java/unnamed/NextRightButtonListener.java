package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NextRightButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public NextRightButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepNextOffsetUp(event);
    }
}
