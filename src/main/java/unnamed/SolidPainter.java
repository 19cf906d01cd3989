/*
 * Paints by filling the whole width-by-height rectangle from the origin with the fixed color; the
 * object argument is ignored.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Fills the area with one color.
 */
public class SolidPainter implements Painter {
    private final Color color;

    public SolidPainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setColor(color);
        g.fillRect(0, 0, width, height);
    }
}
