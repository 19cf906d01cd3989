package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A white balance mode chosen: the fields of the mode are shown, and the frame takes the change like any other value
public class ModeActionListener implements ActionListener {
    public final ExposureEditorPanel owner;

    public ModeActionListener(ExposureEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The fields of the newly chosen mode are shown before the value is applied.
        owner.updateFieldVisibility();
        owner.applyValue(null, 0);
    }
}
