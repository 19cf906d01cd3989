package unnamed;

import java.beans.PropertyChangeSupport;

/**
 * Base of the adapters that give a Swing component one bound property (its mode: the property's name). The adapter
 * listens to its component only while someone listens to it: attach() runs when the first listener comes, detach()
 * when the last one goes; subclasses report the component's changes through firePropertyChange.
 */
public abstract class BindingBase {

	/** The property's name, interned: subclasses compare it by identity. */
	protected final String mode;

	/**
	 * While null, firePropertyChange drops changes.
	 */
	private PropertyChangeSupport support;

	protected BindingBase(String mode) {
		this.mode = mode.intern();
	}

	/**
	 * Hooks for starting and stopping to listen to the component; they do nothing here.
	 */
	protected void attach() {
	}

	protected void detach() {
	}

	protected final void firePropertyChange(Object oldValue, Object newValue) {
		if (support != null) {
			support.firePropertyChange(mode, oldValue, newValue);
		}
	}
}
