package unnamed;

import java.io.Serializable;

/**
 * Turns a number into its double value and a string into the double it reads as.
 */
public class DefaultFunction implements Function6, Serializable {

    private static final long serialVersionUID = 1L;

    public double evaluate(Object o) throws LocalizedArgumentException {
        if (o == null) {
            // Null is rejected here, before the string path would call toString on it.
            throw new NullMatrixException();
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            // Any other object is parsed from its toString; surrounding spaces are ignored, so "
            // 2.5 " reads as 2.5.
            return Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            // An unreadable value becomes an unchecked IllegalArgumentException that carries the
            // parse error.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultFunction;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, which holds for every DefaultFunction.
        return 401993047;
    }
}
