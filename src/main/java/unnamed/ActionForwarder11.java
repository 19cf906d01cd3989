package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lets the deflicker panel receive action events: each event goes unchanged to the panel's
 * deflickerBoxActionPerformed.
 */
public class ActionForwarder11 implements ActionListener {
    public final DeflickerPanel handler;

    public ActionForwarder11(DeflickerPanel argHandler) {
        this.handler = argHandler;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        handler.deflickerBoxActionPerformed(evt);
    }
}
