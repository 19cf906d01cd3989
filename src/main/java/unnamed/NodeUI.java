package unnamed;

import javax.swing.plaf.basic.BasicTreeUI;

/**
 * Tree UI drawing the chooser's own expand and collapse handles.
 */
public class NodeUI extends BasicTreeUI {
    private final TreeFileChooserUI owner;

    public NodeUI(TreeFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        setCollapsedIcon(owner.expandIcon);
        setExpandedIcon(owner.collapseIcon);
    }
}
