/*
 * Forwards every action event to stepThirdSmoothingDown of the TimelapsePanel given at
 * construction, so the panel does all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ThirdLeftButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public ThirdLeftButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepThirdSmoothingDown(event);
    }
}
