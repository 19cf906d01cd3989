/*
 * Painter drawing the shared background icon at the origin, unscaled, whatever size is requested.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainterA implements Painter
{
    @Override
    public void paint(Graphics2D g2, Object ob, int p2, int p3) {
        g2.drawImage(UiDefaultsSetup.backgroundIcon.getImage(), 0, 0, null);
    }
}
