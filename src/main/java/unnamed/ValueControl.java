package unnamed;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;

/**
 * A develop value control of the {@link ExposureEditorPanel}: a {@link LabeledSliderPanel} set up with its label, the
 * name of its develop setting, the editor it reports to and its default value.
 */
public abstract class ValueControl extends LabeledSliderPanel {

    public void setup(String label, String key, ExposureEditorPanel panel, int defaultValue) {
        init(label, key, panel, defaultValue);
    }

    // The editor holds its frame as a Photo: each frame of the sequence is a Photo2
    public void loadFrom(Photo photo) {
        loadFrom((Photo2) photo);
    }

    public void setValue(Double value) {
        onValue(value);
    }
}
