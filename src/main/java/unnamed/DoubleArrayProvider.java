/*
 * Supplies an array of double values through a single method.
 */
package unnamed;

public interface DoubleArrayProvider {

    double[] values();
}
