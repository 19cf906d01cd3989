/*
 * Runs the main window's refresh on a background task, then returns a decoded string as the task's
 * result.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.CodecUnsupportedRange;

class RefreshTask
  extends BackgroundTask<String, Void>
{
  final MainWindow frame;
  
  RefreshTask(MainWindow window, String string, String string0, boolean b)
  {
    super(string, string0, b);
    frame = window;
  }
  
  protected String doInBackground() {
    frame.refresh();
    return CodecUnsupportedRange.decode("");
  }
}
