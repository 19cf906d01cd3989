package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EdgeSegmenter implements Accumulator<Item>
{

    private final java.util.List<EdgeSegment> segments;

    private final double tolerance;

    private void addSegments(
            Operation<Item> operation,
            StringResolver<Item> feature,
            Iterable<StringResolver<Item>> candidates,
            boolean reversed)
    {
        final IntervalOperation intervalOperation = (IntervalOperation) operation;

        final Triangle triangle = (Triangle)operation.getTriangle();
        List<Span> intervals = ((IntervalSet)intervalOperation.getIntervalSet()).toIntervalList();
        for (final Span span : intervals)
        {
            final EuclideanVector2 low  = java.lang.Double.isInfinite(span.getLow()) ? null : triangle.pointAt(new ScalarValue(span.getLow()));
            final EuclideanVector2 high = java.lang.Double.isInfinite(span.getHigh()) ? null : triangle.pointAt(new ScalarValue(span.getHigh()));
            final StringResolver<Item> lowNode = findNearest(low, candidates);
            final StringResolver<Item> highNode = findNearest(high, candidates);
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

    private StringResolver<Item> findNearest(
            EuclideanVector2 point,
            Iterable<StringResolver<Item>> candidates)
    {
        StringResolver<Item> nearest = null;
        double distance = Double.POSITIVE_INFINITY;
        for (final StringResolver<Item> otherNode : candidates)
        {
            final double d = MathFunctions.absolute(otherNode.getOperation().getTriangle().distanceTo(point));
            if (d < distance)
            {
                distance = d;
                nearest = otherNode;
            }
        }
        // If the nearest candidate is farther than the tolerance, then this endpoint does not have a neighbor.
        return distance <= tolerance ? nearest : null;
    }

    public Result2 styleFor(StringResolver<Item> feature)
    {
        return Result2.DEFAULT;
    }

    public EdgeSegmenter(double tolerance)
    {
        this.tolerance = tolerance;
        this.segments = new ArrayList<EdgeSegment>();
    }

    public void onAdded(StringResolver<Item> feature)
    {
    }

    public List<EdgeSegment> getSegments()
    {
        return segments;
    }

    public void addFeature(StringResolver<Item> feature)
    {
        final Pair2 pair = (Pair2)feature.getPair();
        final Iterable<StringResolver<Item>> candidates = pair.getCandidates();
        if (pair.getLeft() != null) addSegments(pair.getLeft(), feature, candidates, false);
        if (pair.getRight() != null) addSegments(pair.getRight(), feature, candidates, true);
    }

}
