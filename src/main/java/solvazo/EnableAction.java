/*
 * A Swing action with a given label that, when triggered, asks the owning main window to enable
 * processing.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnableAction extends AbstractAction {
    final MainWindow owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.enableProcessing(true);
    }

    EnableAction(MainWindow owner, String text) {
        super(text);

        this.owner = owner;
    }
}
