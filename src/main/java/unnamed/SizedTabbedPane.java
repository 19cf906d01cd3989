/*
 * Tabbed pane whose preferred height follows the selected tab, which must be a RowPanel; the width
 * stays at the current size.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTabbedPane;

public class SizedTabbedPane extends JTabbedPane {
    public static final int LEFT_TAB = 0;
    public static final int RIGHT_TAB = 1;

    public SizedTabbedPane() {
        setBorder(null);
    }

    /*
     * @see javax.swing.JComponent#getPreferredSize()
     */
    @Override
    public Dimension getPreferredSize() {
        RowPanel vs = (RowPanel) getSelectedComponent();
        if (vs == null) {
            return super.getPreferredSize();
        }
        int extraHeight = vs.visibleHeight();
        int height = 25;     //space for tabs

        // Example: totalHeight 200 and visibleHeight 40 give 25 + 200 + 40 = 265; a non-positive
        // visibleHeight adds nothing.
        height += vs.totalHeight();
        if (extraHeight > 0) {
            height += extraHeight;
        }

        return new Dimension(getSize().width, height);
    }

}
