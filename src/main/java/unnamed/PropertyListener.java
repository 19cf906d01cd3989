package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Keeps the folder tree in step with the chooser: a new current directory is opened in the tree, a selected file
 * set from outside is opened and selected.
 */
public class PropertyListener implements PropertyChangeListener {
    public final TreeFileChooserUI owner;

    public PropertyListener(TreeFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        // Ignores events before the tree exists and events whose new value is not a File.
        if (owner.tree == null || !(e.getNewValue() instanceof File))
            return;
        String name = e.getPropertyName();
        File f = (File) e.getNewValue();
        // A new directory is opened without selecting it. A selected file equal to the tree's
        // current one is skipped, so it is not navigated to twice.
        if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(name))
            owner.navigateTo(f, false, false);
        else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(name) && !f.equals(selectedFile()))
            owner.navigateTo(f, true, false);
    }

    /**
     * Null unless the selected node is a FileNode.
     */
    private File selectedFile() {
        DirectoryNode node = owner.getSelectedNode();
        return node instanceof FileNode ? ((FileNode) node).getFile() : null;
    }
}
