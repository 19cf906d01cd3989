package unnamed;

import javax.swing.JEditorPane;

/**
 * A text editor pane.
 */
public class TextEditorPane extends JEditorPane {
}
