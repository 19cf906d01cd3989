/*
 * Mutable float quaternion with components w, x, y and z, bound by JAXB to four required XML
 * attributes that are read and written directly from the fields. Many operations come in two
 * forms. In-place forms change this object and return it for chaining, while others, such as add,
 * scaled, slerp and normalized, build a new instance and leave this one alone. Static factories
 * build a quaternion from a rotation matrix, Euler angles, an axis and angle, or two vectors.
 * writeMatrix, toAxisAngle and toArray convert back out, and the no-argument constructor yields
 * the identity.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class Quaternion
{

    @XmlAttribute(required = true)
    public float y;

    @XmlAttribute(required = true)
    public float z;

    @XmlAttribute(required = true)
    public float x;

    @XmlAttribute(required = true)
    public float w;

    public static final float NEAR_ONE = 0.9995F;

    /**
     * Returns a new scaled copy; scale does the same thing in place.
     */
    public Quaternion scaled(float factor)
    {
        return new Quaternion(w * factor, x * factor, y * factor, z * factor);
    }

    public static Quaternion fromMatrix(Matrix4 matrix)
    {
        double v[] = new double[4];
        double trace = matrix.elements[0][0] + matrix.elements[1][1] + matrix.elements[2][2];
        // A positive trace lets w be taken directly. The identity matrix gives trace 3, s = 2 and
        // w = 1, and its zero off-diagonal entries give x = y = z = 0.
        if (trace > 0)
        {
            double s = Math.sqrt(trace + 1.);
            v[3] = s * .5;
            // From here s holds 1 / (4w), the factor applied to the antisymmetric differences.
            s = .5 / s;
            v[0] = (matrix.elements[1][2] - matrix.elements[2][1]) * s;
            v[1] = (matrix.elements[2][0] - matrix.elements[0][2]) * s;
            v[2] = (matrix.elements[0][1] - matrix.elements[1][0]) * s;
        } else
        {
            // Otherwise the largest diagonal entry picks the dominant vector component, computed
            // first instead of w, which can be near zero here. next cycles 0 to 1, 1 to 2 and 2 to
            // 0 to name the other two components.
            int[] next =
                new int[]
            { 1, 2, 0 };
            int top = 0;
            int middle = 0;
            int bottom = 0;
            if (matrix.elements[1][1] > matrix.elements[0][0])
            {
                top = 1;
            }
            if (matrix.elements[2][2] > matrix.elements[top][top])
            {
                top = 2;
            }
            middle = next[top];
            bottom = next[middle];
            double s = Math.sqrt(matrix.elements[top][top] - (matrix.elements[middle][middle] + matrix.elements[bottom][bottom]) + 1.);
            v[top] = s * .5;
            s = .5 / s;
            v[3] = (matrix.elements[middle][bottom] - matrix.elements[bottom][middle]) * s;
            v[middle] = (matrix.elements[top][middle] + matrix.elements[middle][top]) * s;
            v[bottom] = (matrix.elements[top][bottom] + matrix.elements[bottom][top]) * s;
        }
        // v holds x, y and z at indices 0 to 2 and w at index 3, reordered here into the
        // constructor's w-first order.
        return new Quaternion((float) v[3], (float) v[0], (float) v[1], (float) v[2]);
    }

    public Quaternion slerp(
            Quaternion other,
            float factor)
    {
        // Works on a copy, so this quaternion is left unchanged.
        return copy().slerpInPlace(other, factor);
    }

    public static Quaternion fromVectors(
            Group from,
            Group to)
    {
        Engine fromm = from.negated();
        Group fsp = to.cross(fromm);
        float half = (float) Math.atan2(fsp.getLength() + 0.0001F, to.sideOf(fromm));
        return fromAxisAngle(fsp, half);
    }

    public Quaternion set(
            float w,
            float x,
            float y,
            float z)
    {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Quaternion subtract(
            Quaternion other)
    {
        return new Quaternion(w - other.w, x - other.x, y - other.y, z - other.z);
    }

    public Quaternion slerpEasedInPlace(
            Quaternion other,
            float factor,
            TriFunction easing)
    {
        // easing.apply(0, 1, factor) remaps the factor before the same in-place slerp that
        // slerpEased runs on a copy.
        return slerpInPlace(other, easing.apply(0, 1, factor));
    }

    public float dot(
            Quaternion other)
    {
        // Four-dimensional dot product; for unit quaternions it is the cosine that slerpInPlace
        // clamps and uses.
        return x * other.x + y * other.y + z * other.z + w * other.w;
    }

    /**
     * Arguments run w, x, y, z, which differs from the order the fields are declared in.
     */
    public Quaternion(
            float w,
            float x,
            float y,
            float z)
    {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion addInPlace(
            Quaternion other)
    {
        x += other.x;
        y += other.y;
        z += other.z;
        w += other.w;
        return this;
    }

    public Quaternion normalize()
    {
        float mag = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        // Below a tiny magnitude the components are left unchanged, so a zero quaternion stays
        // zero instead of becoming NaN from a division by zero.
        if (mag > 1.1920929e-07F)
        {
            float oomag = 1F / mag;
            x *= oomag;
            y *= oomag;
            z *= oomag;
            w *= oomag;
        }
        return this;
    }

    public Quaternion subtractInPlace(
            Quaternion other)
    {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        w -= other.w;
        return this;
    }

    @Deprecated
    public Matrix4 asMatrix()
    {
        return toMatrix();
    }

    public Quaternion add(
            Quaternion other)
    {
        return new Quaternion(w + other.w, x + other.x, y + other.y, z + other.z);
    }

    public Quaternion setFromVector(
            float w,
            Engine v)
    {
        this.w = w;
        x = v.x;
        y = v.y;
        z = v.z;
        return this;
    }

    public Quaternion copy()
    {
        return new Quaternion(w, x, y, z);
    }

    public Quaternion(
            float w,
            Group g)
    {
        x = g.unitVector();
        y = g.getRadius();
        z = g.getCentroid();
        this.w = w;
    }

    public static Quaternion fromEuler(
            float pitch,
            float yaw,
            float roll)
    {
        // Each angle is halved because the result is built from sines and cosines of half angles.
        // All three angles at zero give w = 1 and x = y = z = 0, the identity.
        pitch = (float) (pitch * .5);
        yaw = (float) (yaw * .5);
        roll = (float) (roll * .5);
        float sx = FloatUtils.sinOf(pitch);
        float cx = FloatUtils.cosOf(pitch);
        float sy = FloatUtils.sinOf(yaw);
        float cy = FloatUtils.cosOf(yaw);
        float sz = FloatUtils.sinOf(roll);
        float cz = FloatUtils.cosOf(roll);
        float cxcy = cx * cy;
        float sxsy = sx * sy;
        Quaternion quaternion = new Quaternion();
        quaternion.x = sz * cxcy - cz * sxsy;
        quaternion.y = cz * sx * cy + sz * cx * sy;
        quaternion.z = cz * cx * sy - sz * sx * cy;
        quaternion.w = cz * cxcy + sz * sxsy;
        return quaternion;
    }

    public Quaternion multiply(
            Quaternion other)
    {
        Quaternion result = new Quaternion();
        // Hamilton product this * other, which is not commutative: i times j gives k, while j
        // times i gives -k.
        result.w = w * other.w - x * other.x - y * other.y - z * other.z;
        result.x = w * other.x + x * other.w + y * other.z - z * other.y;
        result.y = w * other.y + y * other.w + z * other.x - x * other.z;
        result.z = w * other.z + z * other.w + x * other.y - y * other.x;
        return result;
    }

    public Quaternion setIdentity()
    {
        w = 1;
        x = 0;
        y = 0;
        z = 0;
        return this;
    }

    public float length()
    {
        return (float) Math.sqrt(x * x + y * y + z * z + w * w);
    }

    public Quaternion slerpEased(
            Quaternion other,
            float factor,
            TriFunction easing)
    {
        return copy().slerpInPlace(other, easing.apply(0, 1, factor));
    }

    public Quaternion scale(
            float factor)
    {
        x *= factor;
        y *= factor;
        z *= factor;
        w *= factor;
        return this;
    }

    public Quaternion(
            Quaternion other)
    {
        w = other.w;
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public Matrix4 writeMatrix(Matrix4 matrix)
    {
        // The doubled components supply the factor 2 in each rotation term. The formula assumes a
        // unit quaternion, and the identity quaternion writes the identity matrix.
        float xx = x + x;
        float yy = y + y;
        float zz = z + z;
        float qx2 = x * xx;
        float qxqy = x * yy;
        float qxqz = x * zz;
        float qy2 = y * yy;
        float qyqz = y * zz;
        float qz2 = z * zz;
        float wqx = w * xx;
        float wqy = w * yy;
        float wqz = w * zz;
        return matrix.set(1 - (qy2 + qz2), qxqy - wqz, qxqz + wqy, 0., qxqy + wqz, 1 - (qx2 + qz2), qyqz - wqx, 0.,
                qxqz - wqy, qyqz + wqx, 1 - (qx2 + qy2), 0., 0., 0., 0., 1.);
    }

    public String toString()
    {
        StringBuffer toStringBuffer = new StringBuffer(48);
        toStringBuffer.append(MessageKey.decodeString("")).append(x).append("").append(y).append("").append(z)
                .append(FieldLuDecomposition.xorReverseString("")).append(w).append("");
        return toStringBuffer.toString();
    }

    public float[] toAxisAngle()
    {
        float rotation[] = new float[4];
        // Assumes a unit quaternion, so w lies in [-1, 1]; outside that range acos and sqrt
        // produce NaN.
        float scale = (float) Math.sqrt(1 - w * w);
        // Near w = ±1 the rotation is close to none and the axis is undefined, so the raw x, y, z
        // are kept instead of dividing by about zero. The identity gives angle 0 and axis (0, 0,
        // 0).
        if (scale < 1.1920929e-07F)
        {
            scale = 1.F;
        } else
        {
            scale = 1.F / scale;
        }
        // The result is laid out as the angle in radians first, then the three axis components.
        rotation[0] = (float) Math.acos(w) * 2;
        rotation[1] = x * scale;
        rotation[2] = y * scale;
        rotation[3] = z * scale;
        return rotation;
    }

    public Quaternion()
    {
        setIdentity();
    }

    public Quaternion slerpInPlace(
            Quaternion other,
            float factor)
    {
        // Clamping keeps acos defined when float rounding pushes the dot product slightly beyond
        // ±1.
        float cosOmega = FloatUtils.clamp(dot(other), -1, 1);
        float scale0;
        float scale1;
        // When the two quaternions are nearly parallel, sin(omega) is near zero, so plain linear
        // weights replace the sine weights.
        if (1. - Math.abs(cosOmega) >= 1.1920928955078125e-07)
        {
            final double omega = Math.acos(Math.abs(cosOmega)); // the shorter arc: the target is flipped below
            final double sinOmega = 1 / Math.sin(omega);
            // A factor of 0 gives scale0 = 1 and scale1 = 0, returning this unchanged; a factor of
            // 1 gives the reverse.
            scale0 = (float) (Math.sin(omega * (1 - factor)) * sinOmega);
            scale1 = (float) (Math.sin(omega * factor) * sinOmega);
        } else
        {
            scale0 = 1 - factor;
            scale1 = factor;
        }
        // Subtracting the other quaternion's terms is the same as blending with its negation,
        // which represents the same rotation.
        if (cosOmega < 0)
        {
            w = scale0 * w - scale1 * other.w;
            x = scale0 * x - scale1 * other.x;
            y = scale0 * y - scale1 * other.y;
            z = scale0 * z - scale1 * other.z;
        } else
        {
            w = scale0 * w + scale1 * other.w;
            x = scale0 * x + scale1 * other.x;
            y = scale0 * y + scale1 * other.y;
            z = scale0 * z + scale1 * other.z;
        }
        // The result is not renormalized.
        return this;
    }

    public float[] toArray()
    {
        // The order is w, x, y, z, matching the constructor.
        return new float[] { w, x, y, z, };
    }

    public Quaternion negate()
    {
        // Despite the name, only x, y and z change sign while w is kept. This gives the conjugate,
        // which is the inverse of a unit quaternion.
        Quaternion result = new Quaternion();
        result.x = -x;
        result.y = -y;
        result.z = -z;
        result.w = w;
        return result;
    }

    public Matrix4 toMatrix()
    {
        return writeMatrix(new Matrix4());
    }

    public Quaternion normalized()
    {
        // Normalizes a copy made with the copy constructor, leaving this quaternion unchanged.
        return new Quaternion(this).normalize();
    }

    public static Quaternion fromAxisAngle(
            Group g,
            float radians)
    {
        // Halved because quaternions use the half angle. Note that half holds the sine and angle
        // holds the cosine of that half angle: the sine scales the axis and the cosine becomes w.
        radians = (float) (radians * .5);
        float half = FloatUtils.sinOf(radians);
        float angle = FloatUtils.cosOf(radians);
        return new Quaternion(angle, g.multiplyBy(half));
    }

    public Quaternion copyFrom(
            Quaternion other)
    {
        w = other.w;
        x = other.x;
        y = other.y;
        z = other.z;
        return this;
    }
}
