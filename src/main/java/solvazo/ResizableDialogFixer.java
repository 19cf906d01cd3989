/*
 * A hierarchy listener that, whenever the component's ancestry changes, looks up its enclosing
 * window and makes it resizable if it is a non-resizable dialog.
 */
package solvazo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.SwingUtilities;

import unnamed.ContentPanel;

class ResizableDialogFixer implements HierarchyListener {
    final ContentPanel component;

    @Override
    public void hierarchyChanged(HierarchyEvent e) {
        Window window = SwingUtilities.getWindowAncestor(component);

        // This also covers a component that is not yet in any window, since null is not an
        // instance of Dialog.
        if (!(window instanceof Dialog))
            return;

        Dialog dialog = (Dialog)window;

        if (!dialog.isResizable()) {
            dialog.setResizable(true);
        }
    }

    ResizableDialogFixer(MainWindow owner, ContentPanel component) {
        this.component = component;
    }
}
