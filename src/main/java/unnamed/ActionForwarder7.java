/*
 * Passes every action event it receives, unchanged, to the onStartDecrement method of the target
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder7 implements ActionListener
{
	public final ActionTarget m_parent;

	public ActionForwarder7(ActionTarget parent) {
		m_parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		m_parent.onStartDecrement(evt);
	}
}
