package unnamed;

/**
 * Measures how far apart two points of the data space are.
 */
public interface Binner {

    /**
     * A smaller weight means nearer; Binning keeps the cell with the least.
     */
    double weight(double[] a, double[] b);
}
