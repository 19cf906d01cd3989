/*
 * Regenerates previews on a background task. If at most one row is selected it uses every row of
 * the table model, otherwise only the selected rows. Each photo's preview is discarded, reset and
 * rebuilt, and after each photo the view, table cells and progress are updated. At the end it
 * clears the busy, progress and working state.
 */
package solvazo;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.Labels2;
import unnamed.Labels4;

class PreviewTask
  extends BackgroundTask<String, Void>
{
  final MainWindow frame;
  
  PreviewTask(MainWindow window, String string, String string0, boolean b)
  {
    super(string, string0, b);
    frame = window;
  }
  
  protected String doInBackground()
  {
    int[] rows;
    if (frame.photoTable.getSelectedRowCount() <= 1) {
      rows = ((PhotoTableModel)frame.photoTable.getModel()).getAllRows();
    } else {
      rows = frame.photoTable.getSelectedRows();
    }
    // rows[i] pairs the i-th subset entry with its table row, so the loop relies on getSubset
    // keeping the order and count of rows.
    Photo toLoad = frame.getSequence().getSubset(rows);
    
    int i = 0;
    for (; i < toLoad.size(); i++)
    {
      Photo2 p = toLoad.get(i);
      p.discardPreview();
      p.resetPreview();
      // Height is previewWidth divided by 1.5, giving a 3:2 preview: 600 wide makes 400 high.
      p.generatePreview(frame.getSequence(), LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth / 1.5F), true, i);
      
      frame.updateView();
      // Copied into a final local so the Runnable can use this iteration's row.
      final int row = rows[i];
      MainWindow.runLater(new Runnable()
      {
        public void run()
        {
          frame.tableModel.fireTableCellUpdated(row, 3);
          frame.tableModel.fireTableCellUpdated(row, 2);
        }
      });
      frame.setProgress(Labels2.decode(""), Messages.getString(Labels4.decode("")), i, toLoad.size());
    }
    // These calls run once after the last photo and reset the busy state, progress and working
    // flag.
    frame.setBusyState(0);
    frame.updateView();
    frame.setProgress(Labels2.decode(""), "", 0, 0);
    frame.setWorking(false);
    
    return Labels4.decode("");
  }
}
