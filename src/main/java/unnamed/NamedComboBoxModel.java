package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * Component to display Metric names in a compact manner
 */
public class NamedComboBoxModel extends DefaultComboBoxModel {

    /**
     * Create a named combo box model
     *
     * @param items The metrics to show.
     */
    public NamedComboBoxModel(Vector<Metric> items) {
        super(items);
    }

    /**
     * Safe accessor
     */
    @Override
    public Object getElementAt(int index) {
        if (index < 0 || index >= this.getSize()) {
            return null;
        }

        Metric p = (Metric) super.getElementAt(index);
        String name = p.getLabel();
        name = name.replaceAll(ErrorMessages5.decode(""), "");
        name = name.replace(StreamCodec.decode(""), ErrorMessages5.decode(""));
        return name;
    }

    /**
     * Accessor to full metrics
     */
    public Metric getItem(int index) {
        return (Metric) super.getElementAt(index);
    }
}
