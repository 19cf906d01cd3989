package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NextLeftButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public NextLeftButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepNextOffsetDown(event);
    }
}
