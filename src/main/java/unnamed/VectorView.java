package unnamed;

/**
 * A read-only view of a point or vector of the plane with float coordinates.
 */
public interface VectorView {

    float x();

    float y();

    /** @return a new vector with the same coordinates */
    PlaneVector copy();

    /** @return a new vector: this minus v */
    PlaneVector sub(VectorView v);

    /** @return the dot product with v */
    float dot(VectorView v);
}
