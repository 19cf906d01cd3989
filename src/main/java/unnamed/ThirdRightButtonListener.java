/*
 * Forwards every action event to stepThirdSmoothingUp of the TimelapsePanel given at construction,
 * the counterpart of ThirdLeftButtonListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ThirdRightButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public ThirdRightButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepThirdSmoothingUp(event);
    }
}
