/*
 * Property-change handler that refreshes the folder chooser's tree and then selects the start path
 * from settings, whichever property changed.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import solvazo.settings.LRTSettings;

import unnamed.TreeFileChooserUI;

class StartPathListener implements PropertyChangeListener
{
    final MainWindow owner;

    @Override
    public void propertyChange(PropertyChangeEvent ev) {
        ((TreeFileChooserUI)this.owner.getFolderChooser().getUI()).refresh();
        this.owner.selectFolder(new File(LRTSettings.getInstance().startpath));
    }

    StartPathListener(MainWindow owner) {
        this.owner = owner;
    }
}
