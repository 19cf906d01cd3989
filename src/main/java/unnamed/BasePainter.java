package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Fills the area with a vertical gradient from the primary color at the top to the secondary color at the bottom.
 */
public class BasePainter implements Painter {
    protected Color primaryColor;
    protected Color secondaryColor;

    public BasePainter(Color color) {
        primaryColor = color;
        // The secondary colour is derived from the primary, so a null colour throws here.
        secondaryColor = color.darker();
    }

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // The gradient runs from y 0 to y height and does not vary across the width.
        g.setPaint(new GradientPaint(0, 0, primaryColor, 0, height, secondaryColor));
        g.fillRect(0, 0, width, height);
    }
}
