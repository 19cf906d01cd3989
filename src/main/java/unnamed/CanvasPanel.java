/*
 * Swing panel that hands all of its painting to its ImportDialog, passing itself as the component
 * to draw the preview on.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class CanvasPanel
	extends JPanel
{
	public final ImportDialog dialog;

	@Override
	public void paint(Graphics g)
	{
		dialog.paintPreview((Graphics2D)g, this);
	}

	public CanvasPanel(ImportDialog dialog)
	{
		this.dialog = dialog;
	}
}
