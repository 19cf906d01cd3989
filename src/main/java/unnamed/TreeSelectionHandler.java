/*
 * Keeps the chooser's approve action and selected files in step with the tree selection, skipping
 * placeholder nodes.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class TreeSelectionHandler implements TreeSelectionListener
{
    public void valueChanged(TreeSelectionEvent tse)
    {
        DirectoryNode node = (DirectoryNode)tse.getPath().getLastPathComponent();

        if (node.isPlaceholder()) return;
        // Enabled only while at least one tree path is selected.
        owner.getApproveSelectionAction().setEnabled(owner.tree.getSelectionCount() > 0);
        owner.updateSelectedFiles();
    }

    public final TreeFileChooserUI owner;
    TreeSelectionHandler(TreeFileChooserUI owner)
    {
        this.owner = owner;
    }
}
