package unnamed;

import javax.swing.filechooser.FileSystemView;

/**
 * The platform's file system view.
 */
public class FileSystemViews {
    /**
     * Asks Swing on each call instead of keeping a view.
     */
    public static FileSystemView get() {
        return FileSystemView.getFileSystemView();
    }
}
