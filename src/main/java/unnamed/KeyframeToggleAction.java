package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Makes the current frame a keyframe or a plain frame.
public class KeyframeToggleAction implements ActionListener {
    public final ExposureEditorPanel owner;

    public KeyframeToggleAction(ExposureEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The owner panel does the toggling; the event is passed on unchanged.
        owner.toggleKeyframe(event);
    }
}
