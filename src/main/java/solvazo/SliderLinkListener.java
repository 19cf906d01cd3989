/*
 * Copies the value of the slider that fired the event into the main view's control panel slider.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderLinkListener implements ChangeListener {
  final MainWindow owner;

  SliderLinkListener(MainWindow owner) {
    this.owner = owner;
  }
  
  @Override
  public void stateChanged(ChangeEvent e) {
    JSlider slider = (JSlider)e.getSource();
    JSlider slider2 = owner.getMainView().getControlPanel().getSlider();
    // The comparison skips setting an equal value, so sliders linked both ways stop instead of
    // re-setting each other.
    if (slider.getValue() != slider2.getValue())
      slider2.setValue(slider.getValue());
  }
}
