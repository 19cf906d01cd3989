/*
 * On each item state change, casts the item to SelectableItem and logs a warning built from two
 * label choices: one picked by whether the item is selected, one by whether the owner window is
 * active.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.AppLogger;
import solvazo.MainWindow;

public class ToggleStateListener implements ItemListener {

	public final MainWindow owner;
	
	public ToggleStateListener(SettingsPanel xxx, MainWindow xy)
	{
		this.owner = xy;
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		SelectableItem sm = (SelectableItem)e.getItem();
		AppLogger.logWarning(""+(sm.isSelected() ? StringLookupA.xorText(""): StateLabels.decode(""))+""+(owner.isActive() ? StringLookupA.xorText(""): StateLabels.decode(""))+"");
	}
}
