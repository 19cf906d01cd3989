package unnamed;

import javax.swing.JPanel;

/**
 * A panel put into a dialog as its content.
 */
public class ContentPanel extends JPanel {
}
