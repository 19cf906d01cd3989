/*
 * Forwards every action event to chooseVideos on the import dialog given at construction, passing
 * the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BrowseVideoListener implements ActionListener {
    public final ImportDialog target;

    public BrowseVideoListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.chooseVideos(e);
    }
}
