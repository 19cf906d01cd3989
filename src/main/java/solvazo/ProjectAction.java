/*
 * Action with a given caption that asks the main controller to open the project folder when
 * triggered.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ProjectAction extends AbstractAction {
    final MainWindow window;

    ProjectAction(MainWindow window, String caption) {
        super(caption);
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.main.openProjectFolder();
    }
}
