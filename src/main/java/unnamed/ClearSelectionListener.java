package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener implements ActionListener {
	
	public final OptionPanel panel;
	
	public ClearSelectionListener(OptionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.optionOne.setSelected(false);
		this.panel.optionTwo.setSelected(false);
		this.panel.optionThree.setSelected(false);
	}
}
