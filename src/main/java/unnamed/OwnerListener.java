/*
 * Both event types run updateFromOwner; the public constructor ignores its access argument and
 * delegates to the private one.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes the owner's value from its current selection on a property
 * change or an action.
 */
public class OwnerListener implements ActionListener, PropertyChangeListener
{
	public final ComboBoxBinding owner;
	
	
	public void propertyChange(PropertyChangeEvent evt)
	{
		updateFromOwner();
	}

	private void updateFromOwner()
	{
		// Read before assignValue so that setSelection receives the value from both before and
		// after the assignment.
		final Object oldSelection = ComboBoxBinding.currentValue(this.owner);
		ComboBoxBinding.assignValue(this.owner, this.owner.getSelection() );
		
		this.owner.setSelection(oldSelection, ComboBoxBinding.currentValue(this.owner));
	}

	public void actionPerformed(ActionEvent ae)
	{
		updateFromOwner();
	}

	public OwnerListener(ComboBoxBinding binding, ComboBoxBindingAccess access)
	{
		this(binding);
	}

	private OwnerListener(ComboBoxBinding binding)
	{
		super();
		this.owner = binding;
	}
}
