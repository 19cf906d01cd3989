package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/**
 * Fills the area, inset by one pixel, with a rounded shape of the given color.
 */
public class TintPainter implements Painter {
    private final Color color;

    public TintPainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        // Inset one pixel per side, so each size shrinks by 2. An arc of 6 by 6 rounds the
        // corners. A width or height of 2 or less draws nothing.
        g.fillRoundRect(1, 1, width - 2, height - 2, 6, 6);
    }
}
