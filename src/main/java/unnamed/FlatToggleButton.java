/*
 * A toggle button with a 2-pixel empty border, no painted border or filled content area, a dark
 * gray background, and a ToggleMouseListener bound to itself.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

public class FlatToggleButton extends JToggleButton {

	public FlatToggleButton(){

		setBorder( BorderFactory.createEmptyBorder(2, 2, 2, 2) );
		setBorderPainted( false );
		setContentAreaFilled(false);
		setBackground(Color.DARK_GRAY);

		MouseListener l = new ToggleMouseListener(this);
		addMouseListener( l );
	}
	
}
