/*
 * Immutable, serializable pair of doubles; AdaptiveQuadrature reads LineSearch results from it,
 * with the step length as first and the function value as second.
 */
package unnamed;

import java.io.Serializable;

public class DoublePair implements Serializable {
    public DoublePair(double first, double second) {
        super();
        this.first = first;
        this.second = second;
    }

    private final double first;

    private final double second;

    public double getSecond() {
        return second;
    }

    public double getFirst() {
        return first;
    }

    private static final long serialVersionUID = 1003888396256744753L;
}
