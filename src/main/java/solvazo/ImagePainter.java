/*
 * Paints the shared background icon at the origin, unscaled, and ignores the requested width and
 * height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainter implements Painter<Object> {
    public void paint(Graphics2D g, Object object, int width, int height) {
        g.drawImage(UiDefaultsSetup.backgroundIcon.getImage(), 0, 0, null);
    }
}
