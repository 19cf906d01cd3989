package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Moves to the previous frame and copies the current settings onto it.
public class CopyPreviousAction implements ActionListener {
    public final ExposureEditorPanel owner;

    public CopyPreviousAction(ExposureEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The whole event is passed on, as in the next-frame action.
        owner.stepBackAndCopy(event);
    }
}
