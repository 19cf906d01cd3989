package unnamed;

/**
 * This interface is an abstraction for multidimensional numeric vectors.
 * It holds only vectors with <b>double</b> coefficients.
 *
 * 
 */
public interface Vector2 extends Cloneable {

    /**
     * Get a clone of the vector.
     * @return a new instance that is a copy of the vector
     */
    Object clone();

    /**
     * Get a value of the vector.
     * @param dim position of the value
     * @return the value
     */
    double valueAt(int dim);

    /**
     * Multiply the vector by a scalar.
     * @param alpha scalar to multiply vector by
     * @return result of the scalar product
     */
    double scale(double alpha);

    /**
     * Computes the magnitude of the vector.
     * @return double
     */
    double getLength();
    public double getAt(int n);

}
