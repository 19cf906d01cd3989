package unnamed;

/**
 * A code-block of wavelet coefficients held as ints.
 */
public class IntBlockSettings extends AbstractSettings {

    public int[] data;

    public Object getValue() {
        return data;
    }

    public void setValue(Object value) {
        // Anything other than an int[] or null throws ClassCastException.
        data = (int[]) value;
    }

    /** The type of the data: 3, int samples. */
    public int getType() {
        return 3;
    }
}
