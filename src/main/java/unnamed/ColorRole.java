package unnamed;

import java.io.Serializable;

/**
 * A vector (or point) of the three-dimensional Euclidean space.
 */
public class ColorRole implements Serializable, Point4<ScalarFieldSingleton> {

    private static final long serialVersionUID = 1313493323784566947L;

    /** The null vector, the origin of the space. */
    public static final ColorRole ORIGIN = new ColorRole(0, 0, 0);

    /** The first unit vector (along x). */
    public static final ColorRole PRIMARY = new ColorRole(1, 0, 0);

    /** The second unit vector (along y). */
    public static final ColorRole SECONDARY = new ColorRole(0, 1, 0);

    /** The third unit vector (along z). */
    public static final ColorRole TERTIARY = new ColorRole(0, 0, 1);

    /** The undefined vector: its coordinates are not numbers. */
    public static final ColorRole INFINITE = new ColorRole(Double.NaN, Double.NaN, Double.NaN);

    private final double x;

    private final double y;

    private final double z;

    public ColorRole(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Builds a * u. */
    public ColorRole(double a, ColorRole u) {
        this.x = a * u.x;
        this.y = a * u.y;
        this.z = a * u.z;
    }

    /** Builds a1 * u1 + a2 * u2. */
    public ColorRole(double a1, ColorRole u1, double a2, ColorRole u2) {
        this.x = Labels22.determinant(a1, u1.x, a2, u2.x);
        this.y = Labels22.determinant(a1, u1.y, a2, u2.y);
        this.z = Labels22.determinant(a1, u1.z, a2, u2.z);
    }

    /** Builds a1 * u1 + a2 * u2 + a3 * u3. */
    public ColorRole(double a1, ColorRole u1, double a2, ColorRole u2, double a3, ColorRole u3) {
        this.x = a1 * u1.x + a2 * u2.x + a3 * u3.x;
        this.y = a1 * u1.y + a2 * u2.y + a3 * u3.y;
        this.z = a1 * u1.z + a2 * u2.z + a3 * u3.z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Numeric getSpace() {
        return ScalarFieldSingleton.getInstance();
    }

    public boolean isNaN() {
        return Double.isNaN(x) || Double.isNaN(y) || Double.isNaN(z);
    }

    public ColorRole subtract(ColorRole v) {
        return new ColorRole(x - v.x, y - v.y, z - v.z);
    }

    public ColorRole negate() {
        return new ColorRole(-x, -y, -z);
    }

    public double dotProduct(ColorRole v) {
        return x * v.x + y * v.y + z * v.z;
    }

    /** @return the Euclidean norm */
    public double norm() {
        return MathUtil.sqrt(x * x + y * y + z * z);
    }

    /** @return the square of the Euclidean norm */
    public double normSq() {
        return x * x + y * y + z * z;
    }

    /**
     * @return a unit vector orthogonal to this one (built from the two coordinates that are not the smallest)
     * @throws CheckedException if the vector is null
     */
    public ColorRole orthogonal() {
        // The three squares sum to norm², so at least one coordinate is at most norm / √3 ≈ 0.577
        // norm, below 0.6 norm, and one branch is always taken. In the branch taken, the two
        // coordinates kept have squares summing to at least 0.64 norm², so the square root is
        // never near zero.
        double threshold = 0.6 * norm();
        // Only the null vector gives zero here. A vector with a NaN coordinate fails both tests
        // and comes out as NaN.
        if (threshold == 0) {
            throw new CheckedException(ErrorMessages.ZERO_NORM);
        }
        if (Math.abs(x) <= threshold) {
            double inverse = 1 / MathUtil.sqrt(y * y + z * z);
            // (0, z, -y) dotted with (x, y, z) gives yz - zy = 0, and dividing by sqrt(y² + z²)
            // makes it a unit vector.
            return new ColorRole(0, inverse * z, -inverse * y);
        } else if (Math.abs(y) <= threshold) {
            double inverse = 1 / MathUtil.sqrt(x * x + z * z);
            return new ColorRole(-inverse * z, 0, inverse * x);
        }
        double inverse = 1 / MathUtil.sqrt(x * x + y * y);
        return new ColorRole(inverse * y, -inverse * x, 0);
    }

    /** @return the Euclidean distance between the two points */
    public double distance(Point4<ScalarFieldSingleton> p) {
        // p must be a ColorRole, else the cast throws ClassCastException.
        ColorRole v = (ColorRole) p;
        double dx = v.x - x;
        double dy = v.y - y;
        double dz = v.z - z;
        return MathUtil.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** @return the cross product v1 ^ v2 */
    public static ColorRole crossProduct(ColorRole v1, ColorRole v2) {
        return new ColorRole(Labels22.determinant(v1.y, v2.z, -v1.z, v2.y),
                Labels22.determinant(v1.z, v2.x, -v1.x, v2.z),
                Labels22.determinant(v1.x, v2.y, -v1.y, v2.x));
    }

    /**
     * @return the angle between the two vectors, in [0, pi]; near 0 and pi it is taken from the cross product,
     *         which is more accurate there than the dot product
     * @throws CheckedException if either vector is null
     */
    public static double angle(ColorRole v1, ColorRole v2) {
        double normProduct = v1.norm() * v2.norm();
        if (normProduct == 0) {
            throw new CheckedException(ErrorMessages.ZERO_NORM);
        }
        double dot = v1.dotProduct(v2);
        // Beyond 0.9999 the angle is within about 0.0141 rad (0.81°) of 0 or pi. There acos loses
        // accuracy, so asin of |v1 ^ v2| / normProduct is used instead.
        double threshold = normProduct * 0.9999;
        if ((dot < -threshold) || (dot > threshold)) {
            ColorRole v3 = crossProduct(v1, v2);
            if (dot >= 0) {
                return MathUtil.asin(v3.norm() / normProduct);
            }
            // asin gives only angles up to pi / 2, so the angle of a nearly opposite pair is taken
            // as pi minus it.
            return Math.PI - MathUtil.asin(v3.norm() / normProduct);
        }
        // Here dot / normProduct lies in (-0.9999, 0.9999), inside the domain of acos.
        return MathUtil.acos(dot / normProduct);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ColorRole) {
            ColorRole v = (ColorRole) other;
            // All vectors with a NaN coordinate equal one another, INFINITE included, matching the
            // single hash 642 they share.
            if (v.isNaN()) {
                return isNaN();
            }
            return x == v.x && y == v.y && z == v.z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isNaN()) {
            return 642;
        }
        return 643 * (164 * MatrixValidator.hash(x) + 3 * MatrixValidator.hash(y) + MatrixValidator.hash(z));
    }
}
