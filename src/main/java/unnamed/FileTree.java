package unnamed;

import java.awt.event.MouseEvent;

/**
 * The folder tree of a {@link TreeFileChooserUI}; hands its mouse presses to the UI for the popup menu.
 */
public class FileTree extends BaseTree {
    private final TreeFileChooserUI owner;

    public FileTree(TreeFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // Both press and release go to the owner, since the popup trigger may come with either.
        if (e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_RELEASED)
            owner.handleMouse(e);
        super.processMouseEvent(e);
    }
}
