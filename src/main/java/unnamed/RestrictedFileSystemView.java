/*
 * Restricts a Swing file chooser's roots to the restricted folders listed in the settings
 * singleton when restriction is on, and otherwise uses the platform roots. createNewFolder creates
 * nothing and returns the directory it was given.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.filechooser.FileSystemView;

import solvazo.settings.LRTSettings;

public class RestrictedFileSystemView
extends FileSystemView {
    private static RestrictedFileSystemView instance = null;

    public RestrictedFileSystemView() {
    }

    public static RestrictedFileSystemView getInstance() {
        // The view is created on first call and then reused.
        if (instance == null) {
            instance = new RestrictedFileSystemView();
        }
        return instance;
    }

    @Override
    public File[] getRoots() {
        int restrictedFolderCount = 0;
        ArrayList<String> restrictedFolders = LRTSettings.getInstance().restrictedFolders;
        // The restriction applies only when the flag is on and the list is non-null and non-empty.
        // Otherwise the count stays 0 and the default roots are returned.
        if (LRTSettings.getInstance().restrictFoldersOn && restrictedFolders != null) {
            restrictedFolderCount = restrictedFolders.size();
        }
        if (restrictedFolderCount > 0) {
            ArrayList<File> files = new ArrayList<File>(restrictedFolderCount);
            for (String inPath : restrictedFolders) {
                File file = new File(inPath);
                // Paths that don't exist are skipped. If every listed folder is missing, the
                // result is an empty array, not the default roots.
                if (!file.exists()) continue;
                files.add(file);
            }
            return files.toArray(new File[files.size()]);
        }
        return super.getRoots();
    }

    @Override
    public File createNewFolder(File containingDir) throws IOException {
        return containingDir;
    }
}
