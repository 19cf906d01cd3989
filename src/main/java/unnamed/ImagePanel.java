/*
 * Swing panel painted entirely by the given ActionTarget; paint skips JPanel's own painting and
 * passes the graphics and this panel to it.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {
    public final ActionTarget renderer;

    @Override
    public void paint(Graphics graphics) {
        this.renderer.paintPreview((Graphics2D)graphics, this);
    }

    public ImagePanel(ActionTarget arg) {
        super();
        this.renderer = arg;
    }
}
