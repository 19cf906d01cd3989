package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultTreeModel;

import solvazo.settings.LRTSettings;

/**
 * A folder in the folder tree. Its subfolders are listed when the tree first asks for them; hidden folders are
 * left out unless the settings show them. Whether it has subfolders at all is counted in the background
 * ({@link ChildLoaderThread}, {@link NodeUpdater}) so that empty folders lose their expand handle.
 */
public class FileNode extends DirectoryNode implements FolderTreeNode {
    public final TreeFileChooserUI owner;
    private final File file;
    /** Number of visible subfolders, -1 while not counted. */
    public volatile int childCount = -1;
    public volatile boolean running;
    private SequenceSettings settings;
    private FolderInfo folderInfo = new FolderInfo();

    public FileNode(TreeFileChooserUI owner, File file) {
        // Without a chooser, the restricted view decides what counts as hidden.
        super(owner.chooser != null ? owner.chooser.getFileSystemView() : RestrictedFileSystemView.getInstance());
        this.owner = owner;
        this.file = file;
        setUserObject(file);
        // Unreadable folders are shown disabled.
        disabled = !file.canRead();
    }

    @Override
    public File getFile() {
        return file;
    }

    private List<File> listFolders() {
        List<File> result = new ArrayList<File>();
        File[] files = file.listFiles();
        // Null means the folder could not be listed, so it counts as having no subfolders.
        if (files == null)
            return result;
        boolean showHidden = LRTSettings.getInstance().showHiddenFolders;
        for (File f : files) {
            if (f.isDirectory() && (showHidden || !fileSystemView.isHiddenFile(f)))
                result.add(f);
        }
        result.sort((a, b) -> TreeFileChooserUI.noopListener.compare(a.getName(), b.getName()));
        return result;
    }

    public int countChildren() {
        return listFolders().size();
    }

    @Override
    public void loadChildren() {
        List<File> folders = listFolders();
        for (File f : folders)
            add(new FileNode(owner, f));
        // Stores the count as well, so the background counter has nothing left to do.
        childCount = folders.size();
    }

    @Override
    public boolean isLeaf() {
        // Before loading, an uncounted folder (-1) is not a leaf, so it keeps its expand handle
        // until counted.
        return loaded ? super.getChildCount() == 0 : childCount == 0;
    }

    /** True while nobody has counted the subfolders yet. */
    public boolean needsLoading() {
        // A folder is counted at most once: not while a count runs, and not once it is loaded.
        return childCount == -1 && !running && !loaded;
    }

    /** Lists the subfolders again and has the tree show the new list. */
    public void reload() {
        refresh(true);
    }

    @Override
    public void refresh(boolean reloadChildren) {
        super.refresh(reloadChildren);
        if (reloadChildren) {
            // The old count is dropped so the subfolders are counted afresh.
            childCount = -1;
            expandChildren();
        }
        if (owner.tree != null) {
            // A reload rebuilds the node's subtree in the tree; otherwise only the node is
            // redrawn.
            if (reloadChildren)
                ((DefaultTreeModel) owner.tree.getModel()).nodeStructureChanged(this);
            else
                ((DefaultTreeModel) owner.tree.getModel()).nodeChanged(this);
        }
    }

    public void setSettings(SequenceSettings settings) {
        this.settings = settings;
        // The folder info is rebuilt from the settings each time they are set.
        folderInfo = new FolderInfo(settings);
    }

    @Override
    public int getImageCount() {
        return settings != null ? settings.getTotalFrames() : 0;
    }

    @Override
    public int getState() {
        // Returns 1 once settings are present, otherwise 0.
        return settings != null ? 1 : 0;
    }

    @Override
    public FolderInfo getFolderInfo() {
        return folderInfo;
    }

    @Override
    public String toString() {
        return file.getName();
    }
}
