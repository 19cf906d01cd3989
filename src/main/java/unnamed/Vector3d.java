/*
 * Immutable triple of doubles x, y and z. toString places the three values between pieces of
 * decoded text.
 */
package unnamed;

public final class Vector3d {
    public final double x;
    public final double y;
    public final double z;

    public final String toString() {
        // The buffer starts with reversed text, followed by x, separator text, y, more reversed
        // text and z.
        StringBuffer sb = new StringBuffer(WeightedModel.reverseChars(""));
        sb.append(x);
        sb.append(Messages2.decode(""));
        sb.append(y);
        sb.append(WeightedModel.reverseChars(""));
        sb.append(z);
        sb.append("");
        return sb.toString();
    }

    public Vector3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
