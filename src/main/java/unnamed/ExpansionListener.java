/*
 * On each tree expansion, asks the owning chooser UI to load the children of every direct child of
 * the opened node that is a FileNode, passing the owner's tree; other children are skipped, and
 * collapsing does nothing.
 */
package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeNode;

/**
 * When a folder opens, has the subfolders it shows counted in the background.
 */
public class ExpansionListener implements TreeExpansionListener {
    public final TreeFileChooserUI owner;

    public ExpansionListener(TreeFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void treeExpanded(TreeExpansionEvent event) {
        TreeNode node = (TreeNode) event.getPath().getLastPathComponent();
        for (int i = 0, n = node.getChildCount(); i < n; i++) {
            if (node.getChildAt(i) instanceof FileNode)
                owner.loadChildren((FileNode) node.getChildAt(i), owner.tree);
        }
    }

    @Override
    public void treeCollapsed(TreeExpansionEvent event) {
    }
}
