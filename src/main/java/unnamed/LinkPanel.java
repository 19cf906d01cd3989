package unnamed;

import javax.swing.JPanel;

/** A panel of links: {@link LinkOpener} opens its hyperlinks, {@link LinkActionListener} shows its notes. */
public class LinkPanel extends JPanel {
}
