/*
 * A label table that a LabelledSlider fills through populateLabels and that rebuilds itself on
 * property changes from the slider it is installed on. On a rebuild it saves every label that is
 * not a CustomLabel and regenerates the rest from value and minimum. It then restores the saved
 * labels and reinstalls itself as the slider's table.
 */
package unnamed;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JSlider;

public class SliderLabelTable extends Hashtable implements PropertyChangeListener
{

	public void propertyChange(PropertyChangeEvent pce)
	{
		// minimum follows the slider only if it matched the slider's minimum when this table was
		// constructed, which is when wasAtMinimum is set.
		if (pce.getPropertyName().equals(LittleEndianDataOutputStream.l("")) && wasAtMinimum)
			minimum = slider.getMinimum();
		if (pce.getPropertyName().equals(SliderProperties.unscramble(""))
				|| pce.getPropertyName().equals(""))
		{
			Object modelLabelKey = null;
			// The surviving labels are copied out before clear(), because the slider's current
			// table may be this object itself.
			Enumeration labels = slider.getLabelTable().keys();

			Hashtable tempLabels = new Hashtable();
			while (labels.hasMoreElements())
			{
				modelLabelKey = labels.nextElement();
				Object tempLabel = slider.getLabelTable().get(modelLabelKey);
				if (tempLabel instanceof CustomLabel)
					;
				else
					tempLabels.put(modelLabelKey, tempLabel);
			}
			clear();
			slider.populateLabels(this, value, minimum);
			labels = tempLabels.keys();
			while (labels.hasMoreElements())
			{
				modelLabelKey = labels.nextElement();
				// Saved labels overwrite generated ones that share a key.
				put(modelLabelKey, tempLabels
						.get(modelLabelKey));
			}
			((JSlider) pce.getSource()).setLabelTable(this);
		}
	}
	public final LabelledSlider slider;
	public int value;
	public int minimum;
	public boolean wasAtMinimum;
	
	public SliderLabelTable(LabelledSlider aSlider, int initialValue, int initialMinimum)
	{
		super();
		value = 0;
		minimum = 0;
		slider = aSlider;
		wasAtMinimum = false;
		value = initialValue;
		minimum = initialMinimum;
		wasAtMinimum = minimum == slider.getMinimum();
		slider.populateLabels(this, value, minimum);
	}
}
