package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NextSliderLeftButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public NextSliderLeftButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepNextSliderDown(event);
    }
}
