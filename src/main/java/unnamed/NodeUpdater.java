/*
 * Thread that recounts a node's children, expands them when there are any, and sets the node's
 * running flag for the duration of that work.
 */
package unnamed;

import solvazo.MainWindow;

public class NodeUpdater extends Thread {
    public final FileNode node;

    public NodeUpdater(FileNode _node) {
        this.node = _node;
    }

    @Override
    public void run() {
        node.running = true;

        node.childCount = node.countChildren();

        if (node.childCount > 0)
            node.expandChildren();

        node.running = false;

        // The tree model is notified through MainWindow.runOnUiThread rather than from this
        // thread.
        MainWindow.runOnUiThread(() -> ((FileTreeModel) node.owner.tree.getModel()).nodeChanged(node));
    }
}
