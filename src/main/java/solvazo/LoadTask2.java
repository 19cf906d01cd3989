/*
 * Background task that deletes the given rows, then rebuilds the photo list, the table model and
 * the folder contents from the current folder path, and updates the summary, in that order. The
 * timeline maximum is set on the event thread to the last photo index, so an empty list gives -1.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.LoadStrings;
import unnamed.TileProcessor;

class LoadTask2 extends BackgroundTask<String, Void>
{
    final int[] rows;
    final MainWindow owner;

    LoadTask2(MainWindow owner, String title, String message, boolean flag, int[] iArr) {
        super(title, message, flag);
        this.owner = owner;
        this.rows = iArr;
    }

    @Override
    protected String doInBackground() {
        this.owner.deleteRows(this.rows);
        this.owner.reloadPhotoList();
        this.owner.updateTableModel();
        this.owner.loadFolder(new File(this.owner.getCurrentFolderPath()));
        this.owner.updateSummary();
        MainWindow.invokeLater(new Runnable() {
            @Override
            public void run() {
                LoadTask2.this.owner.getTimeline().setMaximum(LoadTask2.this.owner.getPhotos().size() - 1);
            }
        });
        this.owner.showProgress(LoadStrings.decode(""), "", 0, 0);
        return TileProcessor.decode("");
    }
}
