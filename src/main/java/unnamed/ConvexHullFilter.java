/*
 * Computes convex hull vertices with a two-chain sweep. The points are sorted with the comparator
 * built from this filter; one chain is built by feeding them in that order and a second by feeding
 * them in reverse. addPoint keeps each chain convex by removing the last vertex while the new
 * point lies on the positive-offset side of the last segment. It also uses the inherited tolerance
 * to skip near-duplicates and to decide whether collinear points are kept. The result joins both
 * chains and drops each chain's last vertex, so the endpoints the chains share are not listed
 * twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConvexHullFilter extends Reducer {
    public ConvexHullFilter() {
        this(false);
    }

    public ConvexHullFilter(boolean includeCollinear) {
        super(includeCollinear);
    }

    public ConvexHullFilter(boolean includeCollinear, double tolerance) {
        super(includeCollinear, tolerance);
    }

    /**
     * Adds a point to a hull chain, removing points that no longer belong to it.
     *
     * @param point Point.
     * @param hull Hull chain to add the point to.
     */
    private void addPoint(EuclideanVector2 point,
                          List<EuclideanVector2> hull) {
        final double tolerance = getTolerance();

        // A single vertex gives no segment to test against, so only a point closer than the
        // tolerance to that vertex is rejected.
        if (hull.size() == 1) {
            final EuclideanVector2 first = hull.get(0);
            final double distance = first.distance(point);
            if (distance < tolerance) {
                return;
            }
        }

        // Each pass tests the point against the line through the last two vertices; index 0 is
        // never removed because the loop needs at least two vertices.
        while (hull.size() >= 2) {
            final int size = hull.size();
            final EuclideanVector2 p1 = hull.get(size - 2);
            final EuclideanVector2 p2 = hull.get(size - 1);

            final PlaneLine triangle = new PlaneLine(p1, p2, tolerance);

            // Offset of the point from the last hull segment.
            final double offset = triangle.getOffset(point);

            // Point is collinear with the last hull segment.
            if (MathUtil.abs(offset) < tolerance) {
                // A point within tolerance of either end of the segment counts as a duplicate and
                // is ignored.
                final double distanceToCurrent = p1.distance(point);
                if (distanceToCurrent < tolerance) {
                    return;
                }
                if (p2.distance(point) < tolerance) {
                    return;
                }

                // When collinear points are kept, the point goes before the last vertex if it is
                // nearer to p1 than p2 is, and is appended otherwise. When they are not kept, it
                // replaces the last vertex only if it lies farther from p1 than p2 does, and is
                // dropped otherwise.
                final double distanceToLast = p1.distance(p2);
                if (isIncludeCollinear()) {
                    int index = size;
                    if (distanceToCurrent < distanceToLast) {
                        index = size - 1; // Close to start point.
                    }
                    hull.add(index, point);
                } else if (distanceToCurrent > distanceToLast) {
                    hull.remove(size - 1);
                    hull.add(point);
                }
                return;
            }

            // A positive offset removes the last vertex, and the loop retests against the new last
            // segment; a negative offset keeps the turn and ends the loop.
            if (offset > 0.0) {
                hull.remove(size - 1);
            } else {
                break;
            }
        }

        hull.add(point);
    }

    /** {@inheritDoc} */
    @Override
    public Collection<EuclideanVector2> findHullVertices(
        Collection<EuclideanVector2> points) {
        // Sort points.
        final List<EuclideanVector2> sorted = new ArrayList<EuclideanVector2>(points);
        Collections.sort(sorted, new CrowdingComparator(this));

        // Build the first chain.
        final List<EuclideanVector2> lowerHull = new ArrayList<EuclideanVector2>();
        for (EuclideanVector2 p : sorted) {
            addPoint(p, lowerHull);
        }

        // Build the second chain in reverse order.
        final List<EuclideanVector2> upperHull = new ArrayList<EuclideanVector2>();
        // The same addPoint rules applied in reverse order build the second chain.
        for (int idx = sorted.size() - 1; idx >= 0; idx--) {
            final EuclideanVector2 p = sorted.get(idx);
            addPoint(p, upperHull);
        }

        // Combine chains.
        final List<EuclideanVector2> hullVertices
            = new ArrayList<EuclideanVector2>(lowerHull.size() + upperHull.size() - 2);
        // Each loop stops one short of its chain's end, so the vertex shared with the other chain
        // appears only once.
        for (int idx = 0; idx < lowerHull.size() - 1; idx++) {
            hullVertices.add(lowerHull.get(idx));
        }
        for (int idx = 0; idx < upperHull.size() - 1; idx++) {
            hullVertices.add(upperHull.get(idx));
        }

        // Handle case of one distinct point.
        if (hullVertices.isEmpty() && !lowerHull.isEmpty()) {
            hullVertices.add(lowerHull.get(0));
        }
        return hullVertices;
    }
}
