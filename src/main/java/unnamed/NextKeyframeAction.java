package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Moves to the next keyframe.
public class NextKeyframeAction implements ActionListener {
    public final ExposureEditorPanel owner;

    public NextKeyframeAction(ExposureEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onNextAction(event);
    }
}
