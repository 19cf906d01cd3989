/*
 * Background task that refreshes metadata for the task's photos and reapplies the preview setting
 * from the checkbox. It then resets the progress display and returns a result text.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ResultTexts;
import unnamed.StatusTexts;

class RenderWorker2 extends BackgroundTask<String, Void> {
  final UpdateMetadataTask task;

  RenderWorker2(UpdateMetadataTask task, String title, String message, boolean indeterminate) {
    super(title, message, indeterminate);
    this.task = task;
  }

  @Override
  protected String doInBackground() {
    this.task.owner.updateMetadata(this.task.photos, false);

    // The checkbox state is read here, after the metadata update has finished.
    this.task.owner.setPreview(this.task.owner.previewCheckBox.isSelected());
    
    // Passing zero for both numbers clears the progress display.
    this.task.owner.showProgress(StatusTexts.decode(""), "", 0, 0);

    return ResultTexts.decode("");
  }
}
