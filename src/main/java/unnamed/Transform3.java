package unnamed;

/**
 * Interface for parametric functions.
 *
 */
public interface Transform3 {

    double[] apply(double value);
}
