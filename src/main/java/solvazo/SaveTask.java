/*
 * Background task that exports the given files into a folder with the passed options and quality,
 * then ends the export through finishExport. If the export fails, it finishes at once and returns
 * one status string. If it succeeds, it shows the export result, waits one second before finishing
 * and returns another string.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import unnamed.BackgroundTask;
import unnamed.SaveStrings;
import unnamed.Separator2;

class SaveTask extends BackgroundTask<String, Void>
{
    final boolean keepOriginals;
    final boolean flagL;
    final boolean flagM;
    final File folder;
    final int quality;
    final boolean flagH;
    final Vector files;
    final boolean flagB;
    final MainWindow owner;

    SaveTask(MainWindow owner, String title, String message, boolean flag, Vector vector, File file, boolean z2, boolean z3, boolean z4, boolean z5, int i, boolean z6) {
        super(title, message, flag);
        this.owner = owner;
        this.files = vector;
        this.folder = file;
        this.flagB = z2;
        this.flagM = z3;
        this.flagL = z4;
        this.keepOriginals = z5;
        this.quality = i;
        this.flagH = z6;
    }

    @Override
    protected String doInBackground() {
        boolean saved = this.owner.exportFiles(this.files, this.folder, this.flagB, this.flagM, this.flagL, this.keepOriginals, this.quality, this.flagH);
        if (!saved) {
            this.owner.finishExport();
            return SaveStrings.decode("");
        }
        this.owner.showExportResult();
        try {
            // An interrupt only cuts the one-second pause short; the export is still finished.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
        }
        this.owner.finishExport();
        return Separator2.decode("");
    }
}
