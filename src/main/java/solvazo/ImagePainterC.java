/*
 * Paints UiDefaultsSetup.painterImageC at the top-left corner, ignoring the given width and
 * height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainterC implements Painter {
	@Override
	public void paint(Graphics2D g, Object o, int width, int height) {
	    g.drawImage(UiDefaultsSetup.painterImageC.getImage(), 0, 0, null);
	}
}
