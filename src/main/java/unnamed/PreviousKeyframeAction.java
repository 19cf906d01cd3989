/*
 * Forwards every action event it gets, unchanged, to onPreviousAction of the ExposureEditorPanel
 * given at construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Moves to the previous keyframe.
public class PreviousKeyframeAction implements ActionListener {
    public final ExposureEditorPanel owner;

    public PreviousKeyframeAction(ExposureEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onPreviousAction(event);
    }
}
