package unnamed;

import javax.swing.JTextPane;

/**
 * A text editor field.
 */
public class Editor extends JTextPane {
}
