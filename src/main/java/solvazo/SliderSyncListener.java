/*
 * Copies the value of the slider that fired onto the slider in the preview panel's slider panel.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener
  implements ChangeListener
{
  final MainWindow owner;
  
  SliderSyncListener(MainWindow owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void stateChanged(ChangeEvent event)
  {
    JSlider source = (JSlider)event.getSource();
    JSlider target = this.owner.getPreviewPanel().getSliderPanel().getSlider();
    // Writing only on a difference means a mirrored pair of sliders stops after one exchange.
    if (source.getValue() != target.getValue()) {
      target.setValue(source.getValue());
    }
  }
}
