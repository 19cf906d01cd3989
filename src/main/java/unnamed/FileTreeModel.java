package unnamed;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;

/**
 * The folder tree's model: an invisible root holding the file system's roots (or the restricted folders).
 */
public class FileTreeModel extends DefaultTreeModel {
    public FileTreeModel(TreeFileChooserUI owner, FileSystemView fileSystemView) {
        // The invisible root is built from the owner and the view it lists.
        super(new RootDirectoryNode(owner, fileSystemView));
    }
}
