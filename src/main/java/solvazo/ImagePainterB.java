/*
 * Painter drawing the shared highlight icon at the origin, unscaled, whatever size is requested.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainterB implements Painter
{
    @Override
    public void paint(Graphics2D g2, Object obj, int p2, int p3) {
        g2.drawImage(UiDefaultsSetup.highlightIcon.getImage(), 0, 0, null);
    }
}
