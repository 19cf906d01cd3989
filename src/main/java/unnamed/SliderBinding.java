/*
 * Binds a JSlider to the property name given to BindingBase; getValue and setValue read and write
 * the slider directly. attach builds a SliderListener, records the slider's current value and
 * registers the listener for value changes and for replacement of the slider's model, while detach
 * unregisters it. The static accessors expose slider and current outside the instance.
 */
package unnamed;

import javax.swing.JSlider;

public final class SliderBinding extends BindingBase {

	private JSlider slider;// external control

	private int current;

	private SliderListener listener;

	private SliderBinding(JSlider jsl, String pn) {

		super(pn);

		this.slider = jsl;

	}

	public SliderBinding(JSlider jsl, String pn, BindingOptions bd) {

		this(jsl, pn);

	}

	public int readSlider() {

		return this.slider.getValue();
	}

	public int getValue() {

		return this.readSlider();

	}

	/**
	 * Writes the new value back to the slider through setValue.
	 */
	public void onSliderChanged(int snew) {

		this.setValue(snew);

	}

	public void setValue(int n) {

		this.slider.setValue(n);

	}

	@Override
	public void attach() {

		// listen for value changes and for model replacement on the slider :

		this.listener = new SliderListener(this, null);

		// current is read after the listener is built but before it is registered; detach removes
		// only the listener stored by the latest attach, so the two must alternate.
		this.current = this.readSlider();

		this.slider.addChangeListener(this.listener);

		this.slider.addPropertyChangeListener("model", this.listener);

	}

	@Override
	public void detach() {

		this.slider.removeChangeListener(this.listener);// detach from GUI

		// detach from model changes :
		this.slider.removePropertyChangeListener("model", this.listener);

		// Clearing the field leaves the binding ready for another attach.
		this.listener = null;

	}

	public static JSlider getSlider(SliderBinding binding) {
		return binding.slider;
	}

	public static int setCurrent(SliderBinding binding, int value) {
		binding.current = value;
		return value;
	}

	public static int getCurrent(SliderBinding binding) {
		return binding.current;
	}

}
