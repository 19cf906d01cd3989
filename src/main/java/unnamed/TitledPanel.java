/*
 * Panel that stacks its children vertically inside a compound border: the outer part shows the
 * title in bold at the UiScale smaller size in light grey, over a 2-pixel dark grey line along the
 * bottom only, and the inner empty border pads the content by 5 pixels on top, left and right and
 * 10 at the bottom.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import solvazo.UiScale;

public class TitledPanel extends JPanel {
    public TitledPanel(String title) {
        super();
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(
                        BorderFactory.createMatteBorder(0, 0, 2, 0, new Color(60, 60, 60)),
                        title,
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION,
                        this.getFont().deriveFont(Font.BOLD, UiScale.getInstance().getSmallerSize()),
                        new Color(200, 200, 200)
                ),
                BorderFactory.createEmptyBorder(5, 5, 10, 5)
        ));
    }
}
