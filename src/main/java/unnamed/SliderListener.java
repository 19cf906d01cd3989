package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to the slider of a {@link SliderBinding}: reports each change of its value, and a change of its model.
 */
public final class SliderListener implements ChangeListener, PropertyChangeListener {

	private final SliderBinding binding;

	public SliderListener(SliderBinding binding, Object marker) {
		this.binding = binding;
	}

	private void valueChanged() {
		// Read before setCurrent overwrites it, so the event carries the value from before the
		// change.
		int oldValue = SliderBinding.getCurrent(binding);
		int newValue = SliderBinding.setCurrent(binding, binding.readSlider());
		// Fires with the value setCurrent returns, not with a fresh read of the slider.
		binding.firePropertyChange(oldValue, newValue);
	}

	public void stateChanged(ChangeEvent e) {
		valueChanged();
	}

	/**
	 * A new model may hold a different value, so the slider is read again.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		valueChanged();
	}
}
