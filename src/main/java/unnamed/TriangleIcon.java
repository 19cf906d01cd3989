/*
 * Paints a filled, antialiased 10 by 10 shape at the given corner, picked by type. It draws on a
 * copy of the graphics context so the caller's colour and hints stay as they were.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * The mark of a segment type in the frame table: none for type 0, else a small triangle pointing up (1), down (2),
 * left (3), right (4), or a diamond (5), each in its own colour.
 */
public class TriangleIcon implements Icon {

    private static final int SIZE = 10;
    private static final Color[] COLORS = { null, new Color(153, 204, 102), new Color(255, 102, 102),
            new Color(102, 153, 255), new Color(255, 204, 0), new Color(204, 153, 255) };

    public final int type;

    public TriangleIcon(int type) {
        this.type = type;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Type 0, negatives and any value from 6 up paint nothing, but the icon still reports its
        // 10 pixel size, so a layout keeps the space.
        if (type <= 0 || type >= COLORS.length)
            return;
        Polygon p = new Polygon();
        // m, here 5, is the midpoint of a side. For example, type 1 at (0,0) gives the points
        // (5,0), (10,10) and (0,10).
        int m = SIZE / 2;
        switch (type) {
        case 1:
            p.addPoint(x + m, y);
            p.addPoint(x + SIZE, y + SIZE);
            p.addPoint(x, y + SIZE);
            break;
        case 2:
            p.addPoint(x, y);
            p.addPoint(x + SIZE, y);
            p.addPoint(x + m, y + SIZE);
            break;
        case 3:
            p.addPoint(x + SIZE, y);
            p.addPoint(x + SIZE, y + SIZE);
            p.addPoint(x, y + m);
            break;
        case 4:
            p.addPoint(x, y);
            p.addPoint(x + SIZE, y + m);
            p.addPoint(x, y + SIZE);
            break;
        // The range check leaves only type 5 for this branch; the midpoints of the four sides form
        // the diamond.
        default:
            p.addPoint(x + m, y);
            p.addPoint(x + SIZE, y + m);
            p.addPoint(x + m, y + SIZE);
            p.addPoint(x, y + m);
            break;
        }
        // The copy is changed and then disposed, so the antialias hint and the colour never reach
        // the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(COLORS[type]);
        g2.fillPolygon(p);
        g2.dispose();
    }

    @Override
    public int getIconWidth() {
        return SIZE;
    }

    @Override
    public int getIconHeight() {
        return SIZE;
    }
}
