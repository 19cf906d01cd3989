/*
 * Copies the value of the slider that fired onto the control panel's timeline slider.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PreviewSliderListener
  implements ChangeListener
{
  final MainWindow owner;
  
  PreviewSliderListener(MainWindow owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void stateChanged(ChangeEvent event)
  {
    JSlider source = (JSlider)event.getSource();
    JSlider target = this.owner.getControlPanel().getTimelinePanel().getSlider();
    // Writing only on a difference means a listener mirroring the other way finds equal values and
    // stops.
    if (source.getValue() != target.getValue()) {
      target.setValue(source.getValue());
    }
  }
}
