/*
 * Copies an HTTP response body into a file on a background task and reports progress to the main
 * window in whole megabytes. Afterwards the byte count is compared with the expected size. A
 * mismatch logs a warning and deletes the file. An exact match stores the file as
 * SolvaZoMain.workFile and asks whether to restart. done clears progress again and, when
 * closeOnDone is set, restarts after one second whatever the outcome.
 */
package solvazo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

import unnamed.BackgroundTask;
import unnamed.DialogHelper;
import unnamed.Labels;
import unnamed.Titles;

class DownloadTask
  extends BackgroundTask<String, Void>
{
  final HttpURLConnection connection;
  final File outputFile;
  final boolean closeOnDone;
  /**
   * Size in bytes that the written total must equal exactly for the file to be kept; also divided
   * to megabytes as the progress maximum.
   */
  final long expectedSize;
  final MainWindow owner;
  
  DownloadTask(MainWindow owner, String title, String message, boolean flag, HttpURLConnection connection, File outputFile, long expectedSize, boolean closeOnDone)
  {
    super(title, message, flag);
    this.owner = owner;
    this.connection = connection;
    this.outputFile = outputFile;
    this.expectedSize = expectedSize;
    this.closeOnDone = closeOnDone;
  }
  
  @Override
  protected Void doInBackground()
    throws Exception
  {
    BufferedInputStream in = new BufferedInputStream(this.connection.getInputStream());
    FileOutputStream out = new FileOutputStream(this.outputFile);
    this.owner.setStatus(Messages.translate(Titles.decode((Object) "")));
    
    long total = 0L;
    try {
      byte[] buffer = new byte[8192];int read = 0;
      while ((read = in.read(buffer, 0, buffer.length)) != -1)
      {
        // Thread.interrupted() also clears the flag; breaking here normally leaves total short of
        // expectedSize, so the size check below deletes the partial file.
        if (Thread.interrupted()) {
          AppLogger.logWarning(Labels.decode(""));
          
          break;
        }
        out.write(buffer, 0, read);
        // e.g. 5,242,880 bytes reports 5 MB, and anything under 1,048,576 reports 0 because the
        // divisions truncate.
        total += read;
        // progress is reported in megabytes
        this.owner.updateProgress(Titles.decode((Object) ""), Messages.translate(Labels.decode("")) + "", 
          (int)(total / 1024L / 1024L), (int)(this.expectedSize / 1024L / 1024L));
      }
    } finally {
      in.close();
      out.close();
    }
    
    // Any difference, larger or smaller, counts as a failed download.
    if (total != this.expectedSize) {
      AppLogger.logWarning(Titles.decode((Object) ""));
      this.outputFile.delete();
    } else {
      SolvaZoMain.workFile = this.outputFile;
      int choice = -1;
      
      choice = DialogHelper.showOptionDialog(this.owner, Messages.translate(Labels.decode("")), 
        Messages.translate(Titles.decode((Object) "")), 
        0, 
        3, null, 
        new String[] { Messages.translate("YES"), Messages.translate("") }, 
        Messages.translate(""));
      // Only index 0, the first option button, schedules the restart, which follows a half-second
      // pause inside the queued runnable.
      if (choice == 0) {
        MainWindow.runLater(new Runnable()
        {
          public void run() {
            try { Thread.sleep(500L);
            } catch (InterruptedException interruptedException) {}
            
            SolvaZoMain.getApp().restart();
          }
        });
      }
    }
    
    MainWindow.runLater(new Runnable()
    {
      public void run() {
        DownloadTask.this.owner.updateProgress(Titles.decode((Object) ""), "", 0, 0);
      }
    });
    
    return null;
  }
  
  @Override
  protected void done()
  {
    this.owner.updateProgress(Labels.decode(""), "", 0, 0);
    
    if (this.closeOnDone) {
      try {
        Thread.sleep(1000L);
      }
      catch (InterruptedException interruptedException) {}
      
      SolvaZoMain.getApp().restart();
    }
  }
}
