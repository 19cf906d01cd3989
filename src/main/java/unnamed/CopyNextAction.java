package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Moves to the next frame and copies the current settings onto it (with Shift: onto the next segment).
public class CopyNextAction implements ActionListener {
    public final ExposureEditorPanel owner;

    public CopyNextAction(ExposureEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The whole event is passed on, so the panel can tell whether Shift was held.
        owner.stepForwardAndCopy(event);
    }
}
