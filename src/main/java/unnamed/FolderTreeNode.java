package unnamed;

import java.io.File;

/**
 * A folder shown in the tree, with what the detail view tells about it.
 */
public interface FolderTreeNode {
    int getDepth();

    /**
     * The directory on disk that this tree node shows.
     */
    File getFile();

    /** Frames of the folder's sequence, 0 when it has none. */
    int getImageCount();

    /** 1 once the folder's sequence settings are known, else 0. */
    int getState();

    FolderInfo getFolderInfo();
}
