/*
 * A background task that exports one frame: it hands itself, the photo, the frame index, the
 * target file, the item list and the constant 1 to the export controller's exportFrame, and the
 * returned string is the task's result.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Develops one frame of the sequence into the export folder (first pass; failures are collected for a retry). */
public class ExportFrame extends BackgroundTask<String, Void> {
    public final solvazo.photo.Photo photos;
    public final int index;
    public final File file;
    public final ArrayList items;
    public final ExportController owner;

    @Override
    public String doInBackground() {
        return this.owner.exportFrame(this, this.photos, this.index, this.file, this.items, 1);
    }

    public ExportFrame(ExportController owner,
                      String x,
                      String y,
                      boolean b,
                      solvazo.photo.Photo photos,
                      int index,
                      File file,
                      ArrayList items) {

            // The first three arguments go to the task base unchanged.
            super(x, y, b);
            this.owner = owner;
            this.photos = photos;
            this.index = index;
            this.file = file;
            this.items = items;
    }

}
