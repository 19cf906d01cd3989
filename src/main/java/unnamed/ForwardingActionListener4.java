package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An ActionListener that hands each action event, unchanged, to the handleAction method of the
 * TimelapsePanel given at construction.
 */
public class ForwardingActionListener4 implements ActionListener
{
	public final TimelapsePanel delegate;

	@Override
	public void actionPerformed(ActionEvent paramActionEvent)
	{
		this.delegate.handleAction(paramActionEvent);
	}

	public ForwardingActionListener4(TimelapsePanel paramTimelapsePanel)
	{
		this.delegate = paramTimelapsePanel;
	}
}
