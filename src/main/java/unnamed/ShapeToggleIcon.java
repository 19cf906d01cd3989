/*
 * A 12 by 12 Swing icon for an AbstractButton that draws one polygon. The constructor picks the
 * polygon from the state number, and paintIcon styles it from that state and the button model. A
 * selected button shows a filled shape in a per-state colour, or for state 5 a thick outline. An
 * unselected button shows a thin outline, white while pressed or armed and black otherwise.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

import solvazo.SolvaZoMain;

public class ShapeToggleIcon implements Icon{
	public final int iconSize = 12;
	public final Polygon pentagonShape = new Polygon(new int[] { }, new int[] { }, 5);
	public final Polygon upArrowShape = new Polygon(new int[] { }, new int[] { }, 4);
	public final Polygon downArrowShape = new Polygon(new int[] { }, new int[] { }, 4);
	public final Polygon pentagonAltShape = new Polygon(new int[] { }, new int[] { }, 5);
	public final Polygon rightArrowShape = new Polygon(new int[] { }, new int[] { }, 4);
	
	public final int defaultSize = 12;
	public Polygon currentShape;
	public int state = 1;
	
	public int getIconHeight() {
		return defaultSize;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The component must be an AbstractButton, or this cast throws ClassCastException.
		AbstractButton b = (AbstractButton) c;
		ButtonModel m = b.getModel();
		Graphics2D g2 = (Graphics2D) g;
		// The antialiasing hint stays set on the Graphics passed in.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (m.isSelected()) {
			if (state == 1) {
				g2.setColor(Color.LIGHT_GRAY);
				g2.fillPolygon(currentShape);
			} else if (state == 2 || state == 3) {
				g2.setColor(SolvaZoMain.highlightColor);
				g2.fillPolygon(currentShape);
			} else if (state == 5) {
				// The earlier stroke is saved and restored, so the 3-pixel outline does not carry
				// over to later drawing on g2.
				Stroke prev = g2.getStroke();
				g2.setColor(SolvaZoMain.accentColor);
				g2.setStroke(new BasicStroke(3));
				g2.drawPolygon(currentShape);
				g2.setStroke(prev);
			} else {
				g2.setColor(SolvaZoMain.accentColor2);
				g2.fillPolygon(currentShape);
			}
		} else {
			if (m.isPressed() || m.isArmed()) {
				g2.setColor(Color.WHITE);
			} else {
				g2.setColor(Color.BLACK);
			}
			g2.drawPolygon(currentShape);
		}
	}

	public int getIconWidth() {
		return defaultSize;
	}
	
	/**
	 * 2 picks the up arrow, 3 the down arrow and 5 the right arrow. Every other value, including
	 * 4, uses the pentagon. state keeps inState even when it is out of range.
	 */
	public ShapeToggleIcon(int inState) {
		currentShape = pentagonShape;
		state = 1;
		if (inState == 2) {
			currentShape = upArrowShape;
		} else if (inState == 3) {
			currentShape = downArrowShape;
		} else if (inState == 4) {
			currentShape = pentagonShape;
		} else if (inState == 5) {
			currentShape = rightArrowShape;
		} else {
			currentShape = pentagonShape;
		}

		state = inState;
	}
}
