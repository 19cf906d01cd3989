/*
 * On any action event, disables the context of the ExposureEditorPanel given at construction; the
 * event itself is ignored, and the panel's context field is read anew on each call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SetEnabledListener implements ActionListener {
    public final ExposureEditorPanel owner;

    public SetEnabledListener(ExposureEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.context.setEnabled(false);
    }
}
