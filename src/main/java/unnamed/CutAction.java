/*
 * Forwards every action event to the editor's cut method; the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CutAction implements ActionListener {

    public final TextEditorPane editor;
    public CutAction(TextEditorPane editor) {
        this.editor = editor;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        editor.cut();
    }
}
