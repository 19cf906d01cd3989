package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the folder tree. A disabled node (a folder that can't be read) is drawn greyed out.
 */
public class FileTreeNode extends DefaultMutableTreeNode {
    /**
     * Set by subclasses; a disabled node is drawn greyed out.
     */
    protected boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }
}
