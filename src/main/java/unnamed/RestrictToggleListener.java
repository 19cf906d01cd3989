package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that hands each action event, unchanged, to the onRestrictToggled method of
 * the PreferencesPanel given at construction.
 */
public class RestrictToggleListener implements ActionListener
{
	public final PreferencesPanel delegate;

	public RestrictToggleListener(PreferencesPanel paramPreferencesPanel)
	{
		this.delegate = paramPreferencesPanel;
	}

	@Override
	public void actionPerformed(ActionEvent paramActionEvent)
	{
		this.delegate.onRestrictToggled(paramActionEvent);
	}
}
