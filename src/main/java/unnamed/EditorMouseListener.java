package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on the glass pane, outside the editor's popup, ends the edit. */
public class EditorMouseListener extends MouseAdapter {
    public final RangeCellEditor editor;

    @Override
    public void mousePressed(MouseEvent e) {
        // Stopping rather than cancelling commits the value; the editor decides whether it is
        // valid.
        editor.stopCellEditing();
    }

    public EditorMouseListener(RangeCellEditor editor) {
        this.editor = editor;
    }
}
