/*
 * Tree node whose children are the file-system roots reported by RestrictedFileSystemView, each
 * wrapped in a FileNode tied to the shared TreeFileChooserUI.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

public class RootDirectoryNode extends DirectoryNode
{
    public final TreeFileChooserUI fileModel;
    
    @Override
    public void loadChildren() {
        final FileSystemView instance = RestrictedFileSystemView.getInstance();
        final File[] roots = instance.getRoots();
        if (roots != null) {
            // Sorting by File's pathname ordering gives a stable child order. A null roots array
            // leaves the node without children.
            Arrays.sort(roots);
            for (int length = roots.length, i = 0; i < length; ++i) {
                final FileNode child = new FileNode(this.fileModel, roots[i]);
                this.add(child);
            }
        }
    }
    
    @Override
    public String toString() {
        return ColorTriple.reverseString("");
    }
    
    public RootDirectoryNode(final TreeFileChooserUI fileModel, final FileSystemView fileSystemView) {
        super(fileSystemView);
        this.fileModel = fileModel;
    }
}
