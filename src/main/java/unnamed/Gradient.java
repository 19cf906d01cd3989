package unnamed;

/**
 * The size and barycenter of a region of space, summed facet by facet (see {@link DerivativeAccumulator}): the value
 * is the size, the derivative the barycenter. A diverged sum (an unbounded facet) is infinite with no barycenter.
 */
public class Gradient {

    /**
     * The size summed so far. It is infinite once a facet made the sum diverge.
     */
    private double value;

    /**
     * The setters take a ColorRole and store it here, so a ColorRole is a Point4 of
     * ScalarFieldSingleton. Read it only while the value is finite.
     */
    private Point4<ScalarFieldSingleton> derivative;

    public double getValue() {
        return value;
    }

    public Point4<ScalarFieldSingleton> getDerivative() {
        return derivative;
    }

    /** Sets the size of the sum back to the value given. */
    static void reset(Gradient g, double value) {
        g.value = value;
    }

    /** Sets the barycenter of the sum back to the point given. */
    static void reset(Gradient g, ColorRole derivative) {
        g.derivative = derivative;
    }

    /** Stores the size after a facet was added. */
    static void update(Gradient g, double value) {
        g.value = value;
    }

    /** Stores the barycenter after a facet was added. */
    static void update(Gradient g, ColorRole derivative) {
        g.derivative = derivative;
    }

    /** Marks the size as diverged (given as infinite). */
    static void setDiverged(Gradient g, double value) {
        g.value = value;
    }

    /** Marks the barycenter as diverged (given as undefined). */
    static void setDiverged(Gradient g, ColorRole derivative) {
        g.derivative = derivative;
    }
}
