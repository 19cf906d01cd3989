/*
 * Adapts a RenderDialog to ActionListener by passing each received action event, unchanged, to the
 * dialog's handleAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRelay implements ActionListener
{
	public ActionRelay(RenderDialog renderDialog)
	{
		this.handler = renderDialog;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		handler.handleAction(e);
	}

	public final RenderDialog handler;
}
