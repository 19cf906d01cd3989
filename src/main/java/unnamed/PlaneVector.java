package unnamed;

/**
 * A point or vector of the plane with float coordinates. The methods ending in Self change this vector and return it;
 * the others leave it as it is and return a new vector.
 */
public class PlaneVector implements VectorView {

    /**
     * The fields are public and changed in place by the Self methods, set, invert, perpendicular
     * and setLength. Every holder of the vector sees those changes.
     */
    public float x;

    public float y;

    public PlaneVector(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public PlaneVector copy() {
        return new PlaneVector(x, y);
    }

    public PlaneVector set(VectorView v) {
        x = v.x();
        y = v.y();
        return this;
    }

    public PlaneVector add(VectorView v) {
        return new PlaneVector(x + v.x(), y + v.y());
    }

    public PlaneVector addSelf(VectorView v) {
        x += v.x();
        y += v.y();
        return this;
    }

    public PlaneVector sub(VectorView v) {
        return new PlaneVector(x - v.x(), y - v.y());
    }

    public PlaneVector subSelf(VectorView v) {
        x -= v.x();
        y -= v.y();
        return this;
    }

    public PlaneVector scaleSelf(float s) {
        x *= s;
        y *= s;
        return this;
    }

    /** Turns this vector to the opposite direction. */
    public PlaneVector invert() {
        // Changes this vector in place, even though the name has no Self suffix.
        x = -x;
        y = -y;
        return this;
    }

    public float dot(VectorView v) {
        return x * v.x() + y * v.y();
    }

    /** @return the dot product with v */
    public float scalarProduct(VectorView v) {
        return dot(v);
    }

    public float magSquared() {
        return x * x + y * y;
    }

    public float magnitude() {
        return (float) Math.sqrt(magSquared());
    }

    public float distanceTo(VectorView v) {
        float dx = x - v.x();
        float dy = y - v.y();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Scales this vector to unit length (a zero vector stays as it is). */
    public PlaneVector normalize() {
        return setLength(1);
    }

    /** Scales this vector to the given length (a zero vector stays as it is). */
    public PlaneVector setLength(float len) {
        float mag = magnitude();
        // The mag > 0 test avoids dividing by zero; a NaN magnitude also leaves the vector
        // unchanged.
        if (mag > 0) {
            scaleSelf(len / mag);
        }
        return this;
    }

    /** @return a new vector of this direction and the given length */
    public PlaneVector withLength(float len) {
        // Works on a copy, so this vector keeps its length.
        return copy().setLength(len);
    }

    /** Turns this vector a quarter turn clockwise. */
    public PlaneVector perpendicular() {
        // Swaps in place: (1, 0) becomes (0, 1).
        float t = x;
        x = -y;
        y = t;
        return this;
    }

    /** @return a new vector a quarter turn from this one */
    public PlaneVector normalVector() {
        return copy().perpendicular();
    }

    /** @return the point at f of the way from this point to v */
    public PlaneVector interpolateTo(VectorView v, float f) {
        return new PlaneVector(x + (v.x() - x) * f, y + (v.y() - y) * f);
    }

    public PlaneVector interpolateToSelf(VectorView v, float f) {
        x += (v.x() - x) * f;
        y += (v.y() - y) * f;
        return this;
    }

    /**
     * @param forceNormalize whether to take the angle of the directions (else both vectors are taken as unit ones)
     * @return the angle between this vector and v, in radians
     */
    public float angleBetween(VectorView v, boolean forceNormalize) {
        float theta;
        if (forceNormalize) {
            // Normalizes copies, so neither vector changes. A zero vector stays zero, giving a dot
            // product of 0 and an angle of pi / 2.
            theta = copy().normalize().dot(v.copy().normalize());
        } else {
            theta = dot(v);
        }
        // Clamping keeps rounding from pushing the value outside acos's domain, where it would
        // give NaN; e.g. 1.0000001 gives 0.
        return (float) Math.acos(Math.max(-1f, Math.min(1f, theta)));
    }

    @Override
    public boolean equals(Object obj) {
        // Any VectorView can be equal, compared through x() and y().
        if (!(obj instanceof VectorView)) {
            return false;
        }
        VectorView v = (VectorView) obj;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the floatToIntBits values that hashCode uses.
        return Float.compare(x, v.x()) == 0 && Float.compare(y, v.y()) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }
}
