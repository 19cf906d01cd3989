package unnamed;

import java.awt.Color;

/**
 * A vertical gradient from the given color down to a darker shade of it.
 */
public class GradientPainter extends BasePainter {
    public GradientPainter(Color color) {
        super(color);
        // Each channel drops by 25, clamped at 0, and alpha is kept: (20, 100, 200) becomes (0,
        // 75, 175).
        secondaryColor = new Color(Math.max(0, color.getRed() - 25), Math.max(0, color.getGreen() - 25),
                Math.max(0, color.getBlue() - 25), color.getAlpha());
    }
}
