package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * A JButton that both constructors style with a 2-pixel empty border, a 15-pixel icon-text gap, an
 * RGB 40,40,40 background and a 10.5-point font.
 */
public class ToggleHolder extends JButton
{
	public ToggleHolder(String paramString)
	{
		super(paramString);
		styleButton();
	}

	private void styleButton() {
		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		setIconTextGap(15);
		setBackground(new Color(40, 40, 40));
		setFont(getFont().deriveFont(10.5F));
	}

	public ToggleHolder() {
		styleButton();
	}
}
