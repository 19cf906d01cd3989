/*
 * Mirrors a JComboBox's selection as the selectedItem property. attach caches the selected item
 * and registers one inner listener for action events and model changes, each action fires a change
 * from the cached item to the new one, and detach unregisters the listener and clears the cache.
 * The static currentValue and assignValue read and replace that cache.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;

/** binding for a <code>JComboBox</code>. Provides property 
 * <b>selectedItem</b>, which is the selected element.
 */
public final class ComboBoxBinding extends BindingBase {

	private JComboBox comboBox;
	private OwnerListener listener;
	private Object value;
	
	/** construct binding for combo box.
	 * @param comboBox
	 */
	public ComboBoxBinding(JComboBox comboBox) {
		super("selectedItem");
		this.comboBox = comboBox;
	}
	
	@Override
	public void attach() {
		listener = new OwnerListener();
		// The snapshot is taken before registering, so the first action event has a real old value
		// to report.
		value = comboBox.getSelectedItem();
		comboBox.addActionListener(listener);
		comboBox.addPropertyChangeListener("model",listener);
	}

	@Override
	public void detach() {
		comboBox.removeActionListener(listener);
		comboBox.removePropertyChangeListener("model",listener);
		listener = null;
		this.value = null;
	}

	/**
	 * Reads the box directly rather than the cached value.
	 */
	public Object getSelection() {
		return comboBox.getSelectedItem();
	}

	/** this implementation calls <code>JComboBox.setSelectedItem(selection)</code>
	 */
	public void setSelection(Object selection) {
		comboBox.setSelectedItem(selection);
	}

	/** reports the change of the selection from oldValue to newValue to the binding's listeners */
	public void setSelection(Object oldValue, Object newValue) {
		firePropertyChange(oldValue, newValue);
	}

	public static Object currentValue(ComboBoxBinding binding) {
		return binding.value;
	}

	public static Object assignValue(ComboBoxBinding binding, Object value) {
		binding.value = value;
		return value;
	}

	/**
	 * Implementation of the listener interface
	 */
	private class OwnerListener implements ActionListener, PropertyChangeListener {

		/** @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent) */
		public void actionPerformed(ActionEvent arg0) {
			Object newValue = comboBox.getSelectedItem();
			// Fire before updating the cache; swapping these two lines would report the new item
			// as both the old and the new value.
			firePropertyChange(ComboBoxBinding.this.value,newValue);
			ComboBoxBinding.this.value = newValue;
		}

		/** @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent) */
		public void propertyChange(PropertyChangeEvent arg0) {
			// Registration changes only in the two cases where exactly one side of the event is
			// the box's current model.
			if(arg0.getOldValue() == comboBox.getModel() && arg0.getNewValue() != comboBox.getModel()) {
				((JComboBox)arg0.getSource()).removeActionListener(this);		
			} 
			if(arg0.getOldValue() != comboBox.getModel() && arg0.getNewValue() == comboBox.getModel()) {
				((JComboBox)arg0.getSource()).addActionListener(this);
			}
		}
		
	}
}
