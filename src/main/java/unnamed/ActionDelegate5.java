/*
 * Forwards every action event it receives, unchanged, to the stored target's onEndDecrement
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate5 implements ActionListener
{
	public final ActionTarget handler;
	
	public ActionDelegate5(ActionTarget handler)
	{
		this.handler = handler;
	}
    
	@Override public void actionPerformed(ActionEvent event)
    {
		this.handler.onEndDecrement(event);
    }
}
