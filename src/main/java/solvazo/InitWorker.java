/*
 * Background worker that only queues interface setup on the event dispatch thread, logs a message
 * and returns a result string; done does nothing.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.ImportDialog;
import unnamed.LogTexts;
import unnamed.Results;

class InitWorker
  extends SwingWorker<String, Void>
{
  final MainWindow owner;
  
  InitWorker(MainWindow owner)
  {
    this.owner = owner;
  }
  
  @Override
  protected String doInBackground() {
    MainWindow.invokeOnEDT(new Runnable()
    {
      public void run() {
        // The import dialog is built before the open and export buttons are enabled, so it exists
        // once either can be used.
        MainWindow.importDialog = new ImportDialog(InitWorker.this.owner);
        
        InitWorker.this.owner.toolbar.openButton.setEnabled(true);
        InitWorker.this.owner.toolbar.exportButton.setEnabled(true);
      }
    });
    AppLogger.logWarning(LogTexts.decode(""));
    return Results.decode("");
  }
  
  @Override
  protected void done() {}
}
