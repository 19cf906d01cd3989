/*
 * Loads one file through the control panel in the background. done then refreshes the view or logs
 * an error, depending on what loadFile returned.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ErrorTexts;
import unnamed.StatusTexts;

class LoadFileWorker
  extends BackgroundTask<String, Void>
{
  boolean loaded;
  final File file;
  final ControlPanel owner;
  
  LoadFileWorker(ControlPanel owner, String title, String message, boolean flag, File file)
  {
    super(title, message, flag);
    // Starts true, so done takes the refresh path unless loadFile returned false.
    this.loaded = true;
    
    this.owner = owner;
    this.file = file;
  }
  
  @Override
  protected void done()
  {
    if (this.loaded) {
      this.owner.view.refreshView();
    } else {
      AppLogger.logLine(ErrorTexts.decode(""));
    }
    // The photo list is handed on and progress reset on both paths.
    this.owner.mainWindow.setPhotoList(this.owner.getPhotoList());
    this.owner.mainWindow.reportProgress(StatusTexts.decode((Object) ""), "", 0, 0);
  }
  
  @Override
  protected String doInBackground() {
    this.loaded = this.owner.loadFile(this.file);
    return StatusTexts.decode((Object) "");
  }
}
