/*
 * Draws a rubber-band crop rectangle on the preview panel while the mouse is dragged.
 * offsetX/offsetY on the shared PreviewPanel hold the anchor corner and zoomX/zoomY hold the
 * moving corner, both as fractions 0..1 of the displayed image. Each event erases the previous
 * outline and then draws the new one in XOR mode, so no repaint is needed. Orientation above 4
 * maps through the scaled size and margins instead of panelWidth/panelHeight and the image
 * offsets.
 */
package solvazo.photo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import solvazo.SolvaZoMain;

class CropDragListener extends MouseMotionAdapter {

	final PreviewPanel panel;

	CropDragListener(PreviewPanel f) {
		panel = f;
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		if (panel.photos == null || panel.photos.size() == 0) return;
		if (!panel.showTrail) return;
		if (SolvaZoMain.mainFrame.isLocked()) return;
		// Selects the first row when none is selected, so the crop has a photo to apply to.
		if (SolvaZoMain.mainFrame.getTable().getSelectedRowCount() <= 0)
		{
			SolvaZoMain.mainFrame.getTable().getSelectionModel().setSelectionInterval(0, 0);
		}
		
		
		
		// The values offsetX 0, zoomX 0, offsetY 1, zoomY 1 mean there is no rectangle yet, and
		// only then is the anchor taken from the pointer. For example, panelWidth 400,
		// imageOffsetX 20 and pointer x 220 give offsetX (220-20)/400 = 0.5.
		if (panel.offsetX == 0 && panel.zoomX == 0 && panel.offsetY == 1 && panel.zoomY ==1) {
			// initialize the rectangle
			if (panel.orientation > 4)
			{
				panel.offsetX = (e.getX() - panel.getHorizontalMargin()) / panel.getScaledWidth();
				panel.offsetY = (e.getY() - panel.getVerticalMargin()) / panel.getScaledHeight();
			}
			else
			{
				panel.offsetX = (float) (e.getX() - panel.imageOffsetX) / panel.panelWidth;
				panel.offsetY = (float) (e.getY() - panel.imageOffsetY) / panel.panelHeight;
			}
		}
		if (panel.offsetX > 1) panel.offsetX = 1;
		if (panel.offsetY > 1) panel.offsetY = 1;
		if (panel.offsetX < 0) panel.offsetX = 0;
		if (panel.offsetY < 0) panel.offsetY = 0;

		Graphics2D g = (Graphics2D)panel.getGraphics();
		// XOR drawing undoes itself, so drawing the last outline again erases it. This needs the
		// panel geometry to be unchanged since the previous event.
		g.setXORMode(Color.LIGHT_GRAY);
		
		// save current stroke
		Stroke oldStroke = g.getStroke();
        // Dashed line
		Stroke stroke = new BasicStroke(2,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                2,
                new float[]{3,6},
                2);
        g.setStroke(stroke);
        
        // remove old rectangle
		double w = panel.zoomX - panel.offsetX;
		double h = panel.zoomY - panel.offsetY;
		int x = (int) ((double) (panel.panelWidth) * panel.offsetX);
		int y = (int) ((double) (panel.panelHeight) * panel.offsetY);
		int width = (int) ((double) (panel.panelWidth) * w);
		int height = (int) ((double) (panel.panelHeight) * h);
		if (panel.orientation > 4)
		{
			x = (int) ((double) (panel.getScaledWidth()) * panel.offsetX);
			y = (int) ((double) (panel.getScaledHeight()) * panel.offsetY);
			width = (int) ((double) (panel.getScaledWidth()) * w);
			height = (int) ((double) (panel.getScaledHeight()) * h);
		}

		// Dragging left of the anchor gives a negative width. Shifting the origin and flipping the
		// sign keeps drawRect valid, e.g. x 200, width -50 becomes x 150, width 50.
		if (width < 0)
		{
			x += width;
			width = -width;
		}

		if (height < 0)
		{
			y += height;
			height = -height;
		}

		try
		{
			if (panel.orientation > 4)
			{
				g.drawRect((int)panel.getHorizontalMargin() + x, (int)panel.getVerticalMargin() + y, width,
						height);
			}
			else
			{
				g.drawRect(panel.imageOffsetX + x, panel.imageOffsetY + y, width, height);
			}
		}
		catch (Throwable t)
		{
		}

		// draw new rectangle
		if (panel.orientation > 4)
		{
			// The moving corner uses the same mapping and clamping as the anchor. In the example,
			// pointer x 320 gives zoomX 0.75, so the new outline is 100 pixels wide and drawn at x
			// 220.
			panel.zoomX = (e.getX() - panel.getHorizontalMargin()) / panel.getScaledWidth();
			panel.zoomY = (e.getY() - panel.getVerticalMargin()) / panel.getScaledHeight();
		}
		else
		{
			panel.zoomX = (float) (e.getX() - panel.imageOffsetX) / panel.panelWidth;
			panel.zoomY = (float) (e.getY() - panel.imageOffsetY) / panel.panelHeight;
		}
		if (panel.zoomX > 1) panel.zoomX  = 1;
		if (panel.zoomY > 1) panel.zoomY  = 1;
		if (panel.zoomX < 0) panel.zoomX  = 0;
		if (panel.zoomY < 0) panel.zoomY  = 0;
		
		w = panel.zoomX - panel.offsetX;
		h = panel.zoomY - panel.offsetY;
		if (panel.orientation > 4)
		{
			x = (int) ((double) (panel.getScaledWidth()) * panel.offsetX);
			y = (int) ((double) (panel.getScaledHeight()) * panel.offsetY);
			width = (int) ((double) (panel.getScaledWidth()) * w);
			height = (int) ((double) (panel.getScaledHeight()) * h);
		}
		else
		{
			// draw new rectangle
			x = (int) ((double) (panel.panelWidth) * panel.offsetX);
			y = (int) ((double) (panel.panelHeight) * panel.offsetY);
			width = (int) ((double) (panel.panelWidth) * w);
			height = (int) ((double) (panel.panelHeight) * h);
		}

		if (width < 0)
		{
			x += width;
			width = -width;
		}

		if (height < 0)
		{
			y += height;
			height = -height;
		}

		try
		{
			if (panel.orientation > 4)
			{
				g.drawRect((int)panel.getHorizontalMargin() + x, (int)panel.getVerticalMargin() + y, width,
						height);
			}
			else
			{
				g.drawRect(panel.imageOffsetX + x, panel.imageOffsetY + y, width, height);
			}
		}
		catch (Throwable t)
		{
		}

		// restore old stroke
		g.setStroke(oldStroke);
	}
}
