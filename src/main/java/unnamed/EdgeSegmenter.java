/*
 * Collects edge segments from the BSP tree nodes passed to reset. Each node's attribute is read as
 * a Pair2, and for each non-null operation it holds, every interval of that operation's interval
 * set becomes an EdgeSegment along the operation's plane, cast to PlaneLine. Each endpoint is
 * linked to the candidate node whose cut lies nearest to it, but only when that distance is within
 * the tolerance. Segments from the second operation are stored with swapped endpoints and a
 * flipped line. getResult always returns DEFAULT, finish does nothing, and callers read the
 * collected segments through getSegments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EdgeSegmenter implements Accumulator<Space2>
{

    /**
     * Grows with every reset call and is never cleared in this class, so segments from all visited
     * nodes accumulate.
     */
    private final java.util.List<EdgeSegment> segments;

    private final double tolerance;

    private void addSegments(
            Operation<Space2> operation,
            BspTree<Space2> feature,
            Iterable<BspTree<Space2>> candidates,
            boolean reversed)
    {
        final IntervalOperation intervalOperation = (IntervalOperation) operation;

        final PlaneLine triangle = (PlaneLine)operation.getPlane();
        List<Interval> intervals = ((IntervalSet)intervalOperation.getIntervalSet()).toIntervalList();
        for (final Interval span : intervals)
        {
            // An infinite interval bound has no point on the line, so that endpoint becomes null.
            final EuclideanVector2 low  = java.lang.Double.isInfinite(span.getLow()) ? null : triangle.pointAt(new ScalarValue(span.getLow()));
            final EuclideanVector2 high = java.lang.Double.isInfinite(span.getHigh()) ? null : triangle.pointAt(new ScalarValue(span.getHigh()));
            final BspTree<Space2> lowNode = findNearest(low, candidates);
            final BspTree<Space2> highNode = findNearest(high, candidates);
            if (reversed)
            {
                segments.add(new EdgeSegment(high, low, triangle.flipped(), feature, highNode, lowNode));
            }
            else
            {
                segments.add(new EdgeSegment(low, high, triangle, feature, lowNode, highNode));
            }
        }
    }

    /**
     * Scans the candidates for the smallest absolute signed distance from point to a candidate's
     * cut plane. For example, distances 0.3 and 1e-12 with tolerance 1e-10 pick the second
     * candidate, while an empty candidate list leaves the distance infinite and yields null.
     */
    private BspTree<Space2> findNearest(
            EuclideanVector2 point,
            Iterable<BspTree<Space2>> candidates)
    {
        BspTree<Space2> nearest = null;
        double distance = Double.POSITIVE_INFINITY;
        for (final BspTree<Space2> otherNode : candidates)
        {
            final double d = MathFunctions.absolute(otherNode.getCut().getPlane().computeSignedDistance(point));
            if (d < distance)
            {
                distance = d;
                nearest = otherNode;
            }
        }
        // If the nearest candidate is farther than the tolerance, then this endpoint does not have a neighbor.
        return distance <= tolerance ? nearest : null;
    }

    public Result2 getResult(BspTree<Space2> feature)
    {
        return Result2.DEFAULT;
    }

    public EdgeSegmenter(double tolerance)
    {
        this.tolerance = tolerance;
        this.segments = new ArrayList<EdgeSegment>();
    }

    public void finish(BspTree<Space2> feature)
    {
    }

    /**
     * Returns the live internal list, so callers see later additions and can also modify it.
     */
    public List<EdgeSegment> getSegments()
    {
        return segments;
    }

    public void reset(BspTree<Space2> feature)
    {
        final Pair2 pair = (Pair2)feature.getAttribute();
        final Iterable<BspTree<Space2>> candidates = pair.getCandidates();
        if (pair.getFirst() != null) addSegments(pair.getFirst(), feature, candidates, false);
        if (pair.getSecond() != null) addSegments(pair.getSecond(), feature, candidates, true);
    }

}
