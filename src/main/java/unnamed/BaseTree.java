package unnamed;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * A tree that starts without JTree's sample model.
 */
public class BaseTree extends JTree {
    public BaseTree() {
        // The cast selects JTree(TreeModel); a null model shows no nodes.
        super((TreeModel) null);
    }
}
