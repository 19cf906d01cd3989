/*
 * Painter that uses the given color as primary and a fixed dark gray, RGB 30,30,30, as secondary.
 */
package unnamed;

import java.awt.Color;

import javax.swing.Painter;

public class DarkPainter extends BasePainter implements Painter {
    public DarkPainter(Color color) {
        super(color);
        this.primaryColor = color;
        this.secondaryColor = new Color(30, 30, 30);
    }
}
