package unnamed;

import com.twelvemonkeys.planted.CopyDither;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stores a point transform vector, its kind and a scalar value difference.
 */
public class PointSample implements Serializable {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -764632794033034092L;

    /** Underlying vector. */
    private final transient QueryKey transform;

    /**
     * Kind of the sample.
     */
    private final Kind kind;

    /**
     * Scalar value difference.
     */
    private final double valueDifference;


    /**
     * Constructor.
     *
     * @param point Underlying un-centered vector.
     * @param referenceValue Value of the reference.
     * @param kind Kind of the sample.
     * @param center Center of the reference.
     * @param value Value of the point.
     */
    public PointSample(QueryKey point,
                              double referenceValue,
                              Kind kind,
                              QueryKey center,
                              double value) {
        this.transform = point.subtract(center);
        this.kind = kind;
        valueDifference = value - referenceValue;
    }

    /**
     * Constructor.
     *
     * @param transform Underlying vector.
     * @param kind Kind of the sample.
     * @param valueDifference Scalar value difference.
     */
    public PointSample(QueryKey transform,
                              Kind kind,
                              double valueDifference) {
        this.transform = transform;
        this.kind = kind;
        this.valueDifference = valueDifference;
    }

    /**
     * Constructor.
     *
     * @param point Raw point data (before centering).
     * @param referenceValue Value of the reference.
     * @param kind Kind of the sample.
     * @param center Center of the reference.
     * @param value Value of the point.
     */
    public PointSample(double[] point,
                              double referenceValue,
                              Kind kind,
                              double[] center,
                              double value) {
        final double[] centered = new double[point.length];
        for (int i = 0; i < centered.length; i++) {
            centered[i] = point[i] - center[i];
        }

        transform = new RealVector(centered, false);
        this.kind = kind;
        valueDifference = value - referenceValue;
    }

    /**
     * Constructor.
     *
     * @param point Raw point data.
     * @param kind Kind of the sample.
     * @param valueDifference Scalar value difference.
     */
    public PointSample(double[] point,
                              Kind kind,
                              double valueDifference) {
        this(new RealVector(point), kind, valueDifference);
    }

    /**
     * Get the kind of the sample.
     *
     * @return the kind.
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * @return the scalar value difference of this point.
     */
    public double getValueDifference() {
        return valueDifference;
    }

    /**
     * Get the point transformation.
     *
     * @return the point transformation.
     */
    public QueryKey getTransform() {
        return transform;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PointSample) {
                final PointSample that = (PointSample) other;

                return kind == that.kind && valueDifference == that.valueDifference && transform.equals(that.transform);
            } else {
                return false;
            }
        }
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, alternating two keys from the end.
     */
    public static String decode(Object o) {
        Object input = o;
        int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
        String s;
        int length = (s = (String) input).length();
        char[] chars = new char[length];
        int evenKey = (3 ^ 5) << 3 ^ 3;
        int index;
        int next = index = length - 1;
        int oddKey = 2 ^ 5;
        for (; next >= 0; next = index) {
            int position = index;
            char c = s.charAt(position);
            index--;
            chars[position] = (char) (c ^ oddKey);
            if (index < 0) {
                break;
            }
            int nextPosition = index;
            index--;
            chars[nextPosition] = (char) (s.charAt(nextPosition) ^ evenKey);
        }
        return new String(chars);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return kind.hashCode() ^
            Double.valueOf(valueDifference).hashCode() ^
            transform.hashCode();
    }

    /**
     * @param out Output stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        ArgumentChecks.writeVector(transform, out);
    }

    /**
     * @param in Input stream.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException {
        in.defaultReadObject();

        ArgumentChecks.readVector(this, CopyDither.l(""), in);
    }

 public static String decodeString(String text) {
  return text;
 }
}
