package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A finite straight line segment, defined through a start and an end point.
 */
public class LineSegment
{
    /**
     * The start point.
     */
    public PlaneVector start;

    /**
     * The end point.
     */
    public PlaneVector end;

    /**
     * Computes the intersection with another line segment.
     *
     * @param other the other line segment
     * @return the intersection kind and, if the segments intersect, the intersection point
     */
    public SegmentIntersection intersect(final LineSegment other)
    {
        SegmentIntersection result;
        final float denominator = ((other.end.y - other.start.y) * (end.x - start.x))
                - ((other.end.x - other.start.x) * (end.y - start.y));
        final float numerator1 = ((other.end.x - other.start.x)
                * (start.y - other.start.y))
                - ((other.end.y - other.start.y) * (start.x - other.start.x));
        final float numerator2 = ((end.x - start.x) * (start.y - other.start.y))
                - ((end.y - start.y) * (start.x - other.start.x));

        final float r;
        final float s;

        // Detect parallel and coincident lines
        if (denominator == 0)
        {
            if ((numerator1 == 0) && (numerator2 == 0))
            {
                result = new SegmentIntersection(IntersectionKind.PARALLEL, null);
            }
            else
            {
                result = new SegmentIntersection(IntersectionKind.PARALLEL, null);
            }
        }
        else
        {
            r = numerator1 / denominator;
            s = numerator2 / denominator;

            if ((r >= 0) && (r <= 1) && (s >= 0) && (s <= 1))
            {
                result = new SegmentIntersection(IntersectionKind.INTERSECTING, start.interpolateTo(end, r));
            }
            else
            {
                result = new SegmentIntersection(IntersectionKind.NON_INTERSECTING, null);
            }
        }

        return result;
    }

    /**
     * Computes a subdivision of a straight line into smaller sub line segments.
     *
     * @param start the start of the straight line to be subdivided
     * @param end the end of the straight line to be subdivided
     * @param targetSpacing the preferred target spacing between potential points
     * @param coords the generated coordinates will be added to this list
     *            (optional parameter, a new list will be created if omitted)
     * @param addStart whether or not to add start coordinates as well
     * @return the path as a list of coordinates, for convenience
     */
    public static final List<PlaneVector> subdivide(PlaneVector start, PlaneVector end, float targetSpacing, List<PlaneVector> coords, boolean addStart)
    {
        if (coords == null)
        {
            coords = new ArrayList<PlaneVector>();
        }

        if (addStart)
        {
            coords.add(start.copy());
        }

        float len = start.distanceTo(end);

        if (len > targetSpacing)
        {
            PlaneVector prev = start.copy();
            PlaneVector diff = end.sub(start).withLength(targetSpacing);

            while (len > targetSpacing)
            {
                prev.addSelf(diff);
                coords.add(prev.copy());
                len -= targetSpacing;
            }
        }

        // the end point is always added
        coords.add(end.copy());

        return coords;
    }

    /**
     * Computes the midpoint between start and end.
     *
     * @return the midpoint between start and end
     */
    public PlaneVector getMidpoint()
    {
        return start.add(end).scaleSelf(0.5f);
    }

    /**
     * Creates a new segment from copies of the specified start and end points.<br>
     *
     * @param start the start point
     * @param end the end point
     */
    public LineSegment(final VectorView start, final VectorView end)
    {
        this.start = start.copy();
        this.end = end.copy();
    }

    /**
     * Checks if two segments have the same endpoints, in either order.<br>
     *
     * @param obj the other object
     * @return the result true or false
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof LineSegment))
        {
            return false;
        }

        final LineSegment other = (LineSegment) obj;

        return (start.equals(other.start) || start.equals(other.end)) &&
                (end.equals(other.end) || end.equals(other.start));
    }


    /**
     * Compute the closest point (pTrans) from a point p0 to this segment (start - end).<br>
     * With 0 <= t <= 1 as <code>pTrans = start + (end - start) * t</code>.
     *
     * @param p0 the source point
     * @return the closest point on the segment
     */
    public PlaneVector closestPoint(final VectorView p0)
    {
        final PlaneVector dir = end.sub(start);
        final float t = p0.sub(start).dot((VectorView) dir) / dir.magSquared();

        if (t < 0)
        {
            return start.copy();
        }
        else if (t > 1)
        {
            return end.copy();
        }
        else
        {
            return start.add(dir.scaleSelf(t));
        }
    }

    /**
     * Calculates the direction from the two coordinates of the line.
     *
     * @return the calculated direction
     */
    public PlaneVector getDirection()
    {
        return end.sub(start).normalize();
    }

    /**
     * Shrinks the segment around its center.
     *
     * @param ratio the ratio of the coordinate changes
     * @return this for convenience
     */
    public LineSegment shrink(final float ratio)
    {
        final float d = 0.5f * (1 - ratio);
        final PlaneVector center = start.interpolateTo(end, d);

        end.interpolateToSelf(start, d);
        start.set(center);

        return this;
    }

    /**
     * Computes the length of this straight line segment.
     *
     * @return the length between start and end
     */
    public float getLength()
    {
        return start.distanceTo(end);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        return start.hashCode() + end.hashCode();
    }

    /**
     * Creates the scalar product between start and end point.
     *
     * @return the float-scalar result
     */
    public float getDotProduct()
    {
        return start.scalarProduct(end);
    }

    /**
     * Returns a copy of this straight line segment.
     *
     * @return a new copy
     */
    public LineSegment copy()
    {
        return new LineSegment(start.copy(), end.copy());
    }

    /**
     * Computes a subdivision of this straight line segment into smaller sub line segments.
     *
     * @param targetSpacing the preferred target spacing between potential points
     * @param coords the generated coordinates will be added to this list
     *            (optional parameter, a new list will be created if omitted)
     * @param addStart whether or not to add start coordinates as well
     * @return the path as a list of coordinates, for convenience
     */
    public List<PlaneVector> subdivide(final List<PlaneVector> coords, final float targetSpacing, final boolean addStart)
    {
        return LineSegment.subdivide(start, end, targetSpacing, coords, addStart);
    }


    /**
     * Creates a new straight line segment with the specified start and end points.<br>
     *
     * @param p0 the start point
     * @param p1 the end point
     */
    public LineSegment(final PlaneVector p0, final PlaneVector p1)
    {
        start = p0;
        end = p1;
    }

    /**
     * Returns the angle of the segment.
     *
     * @return the angle between the two coordinates of this segment
     */
    public float getAngle()
    {
        return start.angleBetween(end, true);
    }

    /**
     * Updates both coordinates.<br>
     *
     * @param start the start coordinate
     * @param end the end coordinate
     * @return the current instance for convenience
     */
    public LineSegment set(final PlaneVector start, final PlaneVector end)
    {
        this.start = start;
        this.end = end;

        return this;
    }

    /**
     * Checks if the coordinate is equal to any coordinate of the segment
     *
     * @param coordinate the point to which the endpoints are to be compared to
     * @return <code>true</code>, if the coordinate is equal to one of the endpoints,
     *         <code>false</code> otherwise
     */
    public boolean hasEndpoint(final PlaneVector coordinate)
    {
        return (start.equals(coordinate) || end.equals(coordinate));
    }

    /**
     * Moves the line along its normal and stretches it along its direction.
     *
     * @param amount the amount to move
     * @param rotation the amount to stretch along the direction
     * @param controlPoint use this point to infer the normal direction
     * @return this for convenience
     */
    public LineSegment extend(final float amount, final float rotation, final PlaneVector controlPoint)
    {
        final PlaneVector center = getMidpoint();
        final PlaneVector direction = getDirection();
        final PlaneVector normal = direction.perpendicular();

        // ensure that normal points towards control point
        if ((controlPoint != null) && (center.sub(controlPoint).dot((VectorView) normal) < 0))
        {
            normal.invert();
        }

        // move normal
        normal.setLength(amount);
        start.addSelf(normal);
        end.addSelf(normal);

        // stretch along direction
        direction.scaleSelf(rotation);
        start.subSelf(direction);
        end.addSelf(direction);

        return this;
    }

    /**
     * @return the infinite ray based on this line segment
     */
    public PlaneRay toRay()
    {
        return new PlaneRay(start.copy(), end.sub(start).normalize());
    }

    /**
     * @return the normal vector
     */
    public PlaneVector getNormal()
    {
        return end.sub(start).normalVector();
    }
}
