package unnamed;

/**
 * A code-block of wavelet coefficients held as floats.
 */
public class FloatBlockSettings extends AbstractSettings {

    public float[] data;

    public Object getValue() {
        return data;
    }

    public void setValue(Object value) {
        // Anything other than a float array throws ClassCastException.
        data = (float[]) value;
    }

    /** The type of the data: 4, float samples. */
    public int getType() {
        return 4;
    }
}
