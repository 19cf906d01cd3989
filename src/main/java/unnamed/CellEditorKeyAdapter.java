/*
 * Key listener for a cell editor's text field: Enter, Down, Page Up, Page Down and Tab commit the
 * edit through stopCellEditing, while Escape or Cancel discards it, and every other key is left
 * alone.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class CellEditorKeyAdapter extends KeyAdapter {

    public final RangeCellEditor editor;

    public CellEditorKeyAdapter(RangeCellEditor _editor) {
        this.editor = _editor;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        // Throws ClassCastException if the listener is attached to a component other than a
        // JTextField.
        JComponent tf = (JTextField) e.getComponent();
        new DefaultFocusManager();
        // Navigation keys stop editing
        if (keyCode == KeyEvent.VK_ENTER ||
                keyCode == KeyEvent.VK_DOWN ||
                keyCode == KeyEvent.VK_PAGE_DOWN ||
                keyCode == KeyEvent.VK_PAGE_UP ||
                keyCode == KeyEvent.VK_TAB) {
            editor.stopCellEditing();
        }
        // The commit and cancel key sets do not overlap, so at most one of the two editor calls
        // runs per key.
        if (keyCode == KeyEvent.VK_CANCEL || keyCode == KeyEvent.VK_ESCAPE)
            editor.cancelCellEditing();
    }
}
