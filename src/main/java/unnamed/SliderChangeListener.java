/*
 * On each slider change, refreshes the panel's tooltips, copies the three slider values into the
 * app settings, and repaints the swatch.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderChangeListener implements ChangeListener {

	public final TimelapseSettingsPanel owner;

	public void stateChanged(ChangeEvent evt) {
		owner.updateTooltips();
		// The main slider is in percent, so a value of 150 sets scale to 1.5. The other two values
		// are copied as they are.
		owner.app.settings.scale = owner.mainSlider.getValue() / 100.0;
		owner.app.settings.second = owner.secondSlider.getValue();
		owner.app.settings.third = owner.thirdSlider.getValue();
		owner.swatch.repaint();
	}

	public SliderChangeListener(TimelapseSettingsPanel owner) {
		super();
		this.owner = owner;
	}

}
