/*
 * Small grey, centred label with an optional tooltip, a 5-pixel empty border, a size between 55×25
 * and 65×40, a UiScale-scaled font and a LabelMouseHandler attached.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import solvazo.UiScale;

public class TooltipLabel extends JLabel {

	public TooltipLabel(String text) {
		// A null tooltip leaves the tooltip off.
		this(text,null);
	}
	
	public TooltipLabel(String text, String tooltip) {
		super(text);
		
		setToolTipText(tooltip);
		
        setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        
		this.setVerticalTextPosition(SwingConstants.CENTER);
		this.setHorizontalTextPosition(SwingConstants.CENTER);
		this.setMaximumSize(new Dimension(65,40));
		this.setMinimumSize(new Dimension(55,25));
		this.setForeground(new Color(150,150,150));
		
		UiScale scaler = UiScale.getInstance();
		this.setFont(this.getFont().deriveFont(scaler.getThreeQuarterSize()));
		
		addMouseListener(new LabelMouseHandler(this));
	}

}
