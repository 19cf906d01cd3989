/*
 * Export button handler: when batch processing is both enabled and ready in the configuration, it
 * logs a warning and hands the folder selected in the folder chooser to the batch processor.
 * Otherwise it shows a message to the user.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ExportStrings;
import unnamed.IntArrays;
import unnamed.StringDecoder2;
import unnamed.TreeFileChooserUI;

class ExportActionListener implements ActionListener
{
    final MainWindow owner;
    
    @Override
    public void actionPerformed(final ActionEvent ac) {
        if (SolvaZoMain.config.isBatchEnabled() && SolvaZoMain.config.isBatchReady()) {
            AppLogger.logWarning(ExportStrings.decode(""));
            this.owner.batchProcessor.processFolder(IntArrays.decode(""), ((TreeFileChooserUI)this.owner.folderChooser.getUI()).getSelectedFile(), true, true, false);
        }
        else {
            this.owner.showMessage(Messages.get(new StringDecoder2(new long[] {}).toString()), null, true);
        }
    }
    
    ExportActionListener(final MainWindow owner) {
        this.owner = owner;
    }
}
