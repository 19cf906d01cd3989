/* LabelText2: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also the point and value a line search or a univariate optimizer finds. */
package unnamed;

import java.io.Serializable;

public class LabelText2 implements Serializable {

    /**
     * Keep this fixed so serialized instances stay readable across compatible changes.
     */
    private static final long serialVersionUID = 1003888396256744753L;

    private final double point;

    private final double value;

    public LabelText2(double point, double value) {
        this.point = point;
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    /**
     * Returns its argument as is, null included.
     */
    public static String decode(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }
}
