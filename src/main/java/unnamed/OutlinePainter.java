package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Draws a one pixel frame of the given color around the area.
 */
public class OutlinePainter implements Painter {
    private final Color color;

    public OutlinePainter(Color color) {
        this.color = color;
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.setColor(color);
        // Width and height minus one keep the right and bottom edges inside the area.
        g.drawRect(0, 0, width - 1, height - 1);
    }
}
