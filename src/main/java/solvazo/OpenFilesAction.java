/*
 * Gathers the file paths stored in the sequence settings and keeps those that still exist on disk.
 * It drops missing ones from the settings and logs a warning for each. It then shows a file list
 * dialog over the main frame for the remaining paths. Nothing is shown when no stored file exists.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.FileListDialog;
import unnamed.SettingKeys;

class OpenFilesAction implements ActionListener {
  final MainWindow owner;
  
  OpenFilesAction(MainWindow owner) {
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent ae) {
    String[] inputFiles = this.owner.getSequence().getSettings().getValues(IconResources.decode(""));
    Vector files = new Vector();
    
    // Each stored path is checked one at a time, so the settings shrink while the loop runs, but
    // the loop works on the array it read first.
    for (String file : inputFiles) {
      if (new File(file).exists()) {
        files.add(file);
      } else {
        // forget entries whose file no longer exists
        this.owner.getSequence().getSettings().removeValue(SettingKeys.decode(""), new File(file));
        AppLogger.logWarning("" + file);
      }
    }
    // Only the paths that passed the existence check go on to the dialog.
    inputFiles = (String[])files.toArray(new String[0]);
    if ((inputFiles == null) || (inputFiles.length == 0)) {
      return;
    }
    
    // The dialog gets the remaining paths and the owner's preferences.
    FileListDialog view = new FileListDialog(SolvaZoMain.mainFrame, true, inputFiles, owner.getPreferences());
    
    view.setLocationRelativeTo(SolvaZoMain.mainFrame);
    view.setVisible(true);
    view.repaint();
  }
}
