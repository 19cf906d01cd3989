package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

import javax.swing.JProgressBar;

import solvazo.MainWindow;
import solvazo.photo.ExtensionFileFilter;
import solvazo.photo.VisibleDirectoryFilter;

/**
 * Used by the import scan on each folder: accepts the images (and adds them to the dialog's found files), collects the
 * visible sub folders when they are to be searched too, and shows how far the folder is scanned.
 */
public class ImageCountFilter implements FileFilter {
    public final ImportDialog owner;
    public final int entries;
    public final Vector<File> subDirectories;
    public final boolean includeSubfolders;
    private int scanned = 0;

    public ImageCountFilter(ImportDialog owner, Integer entries, Vector<File> subDirectories, boolean includeSubfolders) {
        this.owner = owner;
        this.entries = entries;
        this.subDirectories = subDirectories;
        this.includeSubfolders = includeSubfolders;
    }

    @Override
    public boolean accept(File file) {
        // Once the thread is interrupted, every remaining file is rejected without a progress
        // update.
        if (Thread.currentThread().isInterrupted()) {
            return false;
        }
        // Counts every entry seen, folders and rejected files included. It is copied to a local so
        // each queued update shows the count from its own call.
        final int done = ++scanned;
        final JProgressBar bar = owner.getProgressBar();
        // Swing components must be changed on the event thread.
        MainWindow.runInUiThread(() -> {
            bar.setMaximum(entries);
            bar.setValue(done);
        });
        // Folders are never accepted; they are only collected, and only when includeSubfolders is
        // set.
        if (VisibleDirectoryFilter.getInstance().accept(file)) {
            if (includeSubfolders) {
                subDirectories.add(file);
            }
            return false;
        }
        if (!ExtensionFileFilter.getInstance().accept(file)) {
            return false;
        }
        owner.foundFiles.add(file);
        return true;
    }
}
