/*
 * A Swing action with a given label that, when triggered, asks the owning main window to start
 * processing with a true argument.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class StartAction extends AbstractAction {
    final MainWindow owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.startProcessing(true);
    }

    StartAction(MainWindow owner, String text) {
        super(text);

        this.owner = owner;
    }
}
