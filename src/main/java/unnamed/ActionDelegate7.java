/*
 * Action listener that forwards each event unchanged to the onPreview method of the dialog it was
 * built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate7
implements ActionListener {
    public final OptionsDialog handler;

    public ActionDelegate7(OptionsDialog dialog) {
        this.handler = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.handler.onPreview(event);
    }
}
