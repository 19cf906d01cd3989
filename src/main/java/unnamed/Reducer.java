package unnamed;

import java.util.Collection;

/**
 * The common base of the builders of the convex hull of points of the plane: the tolerance below which points are
 * taken as equal or aligned, and whether points aligned on the hull's edges are kept as vertices.
 */
public abstract class Reducer {

    /** Default tolerance. */
    private static final double DEFAULT_TOLERANCE = 1e-10;

    private final double tolerance;

    private final boolean includeCollinear;

    /**
     * Uses the default tolerance of 1e-10.
     */
    protected Reducer(boolean includeCollinear) {
        this(includeCollinear, DEFAULT_TOLERANCE);
    }

    /**
     * The tolerance is stored as given, with no check of its sign or size.
     */
    protected Reducer(boolean includeCollinear, double tolerance) {
        this.includeCollinear = includeCollinear;
        this.tolerance = tolerance;
    }

    public double getTolerance() {
        return tolerance;
    }

    /**
     * When false, points lying on a hull edge between two vertices are not returned as vertices.
     */
    public boolean isIncludeCollinear() {
        return includeCollinear;
    }

    /**
     * @param points the points (at least two)
     * @return the vertices of the convex hull of the points, in counter-clockwise order
     */
    public abstract Collection<EuclideanVector2> findHullVertices(Collection<EuclideanVector2> points);
}
