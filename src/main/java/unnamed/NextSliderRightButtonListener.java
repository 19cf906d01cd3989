package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NextSliderRightButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public NextSliderRightButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepNextSliderUp(event);
    }
}
