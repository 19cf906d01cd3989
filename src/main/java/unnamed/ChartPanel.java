package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class ChartPanel extends JPanel {

	public final RenderDialog renderer;

	/**
	 * Delegates all painting of this panel to the renderer.
	 * 
	 * @param g the graphics object to paint
	 */
	@Override
	public void paint( Graphics g ) {
		this.renderer.draw( (Graphics2D) g, this );
	}

	public ChartPanel( RenderDialog renderer ) {
		this.renderer = renderer;
	}

}
