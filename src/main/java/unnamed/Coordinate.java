package unnamed;

/**
 * An element of a field of real-like numbers, on which the field versions of the ODE integrators compute.
 */
public interface Coordinate<T> extends Field2<T> {

    /** The real part: the plain double this element stands for. */
    double getReal();

    /** This element plus a real number. */
    T add(double value);

    /** This element minus a real number. */
    T subtract(double value);

    /** This element times a real number. */
    T multiply(double value);

    /** This element divided by a real number. */
    T divide(double value);

    /** The square root of this element. */
    T sqrt();

    /** The magnitude of this element. */
    @SuppressWarnings("unchecked")
    default T getValue() {
        // Negates only when the real part is below zero. A real part of -0.0 or NaN returns this
        // element itself.
        return getReal() < 0 ? negate() : (T) this;
    }
}
