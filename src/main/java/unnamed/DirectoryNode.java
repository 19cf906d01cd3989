package unnamed;

import javax.swing.filechooser.FileSystemView;

/**
 * A folder tree node whose children are listed on first demand, through {@link #loadChildren()}.
 */
public abstract class DirectoryNode extends FileTreeNode {
    protected final FileSystemView fileSystemView;
    protected boolean loaded;

    public DirectoryNode(FileSystemView fileSystemView) {
        this.fileSystemView = fileSystemView;
    }

    /** Adds this node's children. */
    public abstract void loadChildren();

    /** Lists the children once, the first time they are asked for. */
    public synchronized void expandChildren() {
        if (!loaded) {
            // The flag is set before loadChildren, so a getChildCount made while loading does not
            // start a second listing.
            loaded = true;
            loadChildren();
        }
    }

    @Override
    public int getChildCount() {
        // Asking for the count triggers the first listing, so children appear lazily.
        expandChildren();
        return super.getChildCount();
    }

    /** A placeholder stands for a folder that is not on the disk (yet). */
    public boolean isPlaceholder() {
        return false;
    }

    /** Lists the children again when asked to, and has the tree show the node anew. */
    public void refresh(boolean reloadChildren) {
        if (reloadChildren) {
            // Clearing the children and resetting the flag share expandChildren's lock, so a
            // listing cannot interleave with them.
            synchronized (this) {
                removeAllChildren();
                loaded = false;
            }
        }
    }
}
