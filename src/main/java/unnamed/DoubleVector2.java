/*
 * Wraps a double array and clones it on construction and on every read, so callers never share its
 * storage.
 */
package unnamed;

@Deprecated
public class DoubleVector2 implements Vectorial {
    private final double[] values;

    public DoubleVector2(double[] source) {
        values = source.clone();
    }
    public double[] getValues() {
        double[] output = (double[]) values.clone();
        return output;
    }
}
