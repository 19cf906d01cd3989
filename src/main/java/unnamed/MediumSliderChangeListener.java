/*
 * Change listener that passes every state change of the slider it is attached to, with its event,
 * to the panel's onMediumChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MediumSliderChangeListener implements ChangeListener {
    public final AdjustmentPanel target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onMediumChanged(e);
    }

    public MediumSliderChangeListener(AdjustmentPanel target) {
        this.target = target;
    }
}
