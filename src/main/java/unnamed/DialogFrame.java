package unnamed;

import javax.swing.JDialog;

/**
 * A dialog window that is hidden, not closed, by its buttons.
 */
public class DialogFrame extends JDialog {
}
