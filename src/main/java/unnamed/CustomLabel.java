/*
 * A JLabel marked as a UIResource that records the LabelledSlider given to its constructor.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.plaf.UIResource;

/**
 * Custom UI resource label.
 */
public class CustomLabel extends JLabel implements UIResource {
	public final LabelledSlider owner;

    public CustomLabel(LabelledSlider owner, String text, int align) {
		super(text, align);
        this.owner = owner;
		setName(Strings3.decode(""));
	}
}
