package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The button shows the left arrow: it lowers the slider.
public class ThirdOffsetUpButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public ThirdOffsetUpButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // This calls stepThirdOffsetDown despite the class name, so the left arrow lowers the
        // offset.
        target.stepThirdOffsetDown(event);
    }
}
