/*
 * Clips a polygon to an axis-aligned rectangle using the Sutherland–Hodgman method, one pass per
 * rectangle edge. Each pass walks the closed point list edge by edge, keeping inside points and
 * adding the crossing points computed by intersect. It then closes its own output so the next pass
 * can treat that output the same way. Minimum edges are inclusive and maximum edges exclusive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PolygonClipper
    implements Clipper
{

    public ClipBounds bounds;

    /**
     * Bound 0 tests minY, 1 the maximum x, 2 the maximum y and 3 minX; any other value counts as
     * outside.
     */
    private final boolean isInside(Intersection point, int bound)
    {
        switch (bound)
        {
            case 0 :
                return point.y >= bounds.minY;
            case 1 :
                return point.x < bounds.minX + bounds.width;
            case 2 :
                return point.y < bounds.minY + bounds.height;
            case 3 :
                return point.x >= bounds.minX;
        }
        return false;
    }

    public Polygon2 clip(Polygon2 polygon)
    {
        // Precondition: the polygon has at least one point, since get(0) is called on the copy.
        // Repeating that point closes the ring, so the last edge is tested too.
        List<Intersection> input = new ArrayList<Intersection>(polygon.points);
        List<Intersection> output = new ArrayList<Intersection>();
        // Add the beginning point a second time.
        input.add(input.get(0));
        for (int i = 0; i < 4; i++)
        {
            output.clear();
            int points = input.size() - 1;
            for (int j = 0; j < points; j++)
            {
                Intersection previous = input.get(j);
                Intersection current = input.get(j + 1);
                // Inside to inside adds current, inside to outside adds only the crossing, outside
                // to inside adds the crossing and then current, and outside to outside adds
                // nothing.
                if (isInside(previous, i))
                {
                    if (isInside(current, i)) output.add(current.getPoint());
                    else output.add(intersect(i, previous, current));
                }
                else if (isInside(current, i))
                {
                    output.add(intersect(i, previous, current));
                    output.add(current.getPoint());
                }
            }
            // The closing test compares references. An empty output stays empty, so later passes
            // and the result are empty as well.
            if (output.size() > 0 && output.get(0) != output.get(output.size() - 1)) output.add(output.get(0));
            // Swap the buffers.
            List<Intersection> temp = input;
            input = output;
            output = temp;
            output.clear();
        }
        // The result keeps the repeated closing point at its end.
        return new Polygon2(input);
    }

    private final Intersection intersect(int bound, Intersection start,
            Intersection finish)
    {
        // Called only for edges that cross the boundary, so the coordinate difference it divides
        // by is nonzero. For example, bound 0 with minY 0, start (0, -2) and finish (4, 2) gives x
        // = 0 + 2 * 4 / 4 = 2, so the point is (2, 0).
        switch (bound)
        {
            case 0 :
                return new Intersection(start.x + (bounds.minY - start.y) *
                        (finish.x - start.x) / (finish.y - start.y), bounds.minY);
            case 1 :
                float px = bounds.minX + bounds.width;
                return new Intersection(px, start.y + (px - start.x) *
                        (finish.y - start.y) / (finish.x - start.x));
            case 2 :
                float py = bounds.minY + bounds.height;
                return new Intersection(start.x + (py - start.y) *
                        (finish.x - start.x) / (finish.y - start.y), py);
            case 3 :
                return new Intersection(bounds.minX, start.y + (bounds.minX -
                        start.x) * (finish.y - start.y) / (finish.x - start.x));
        }
        return null;
    }

    public void setBounds(ClipBounds clipBounds)
    {
        this.bounds = clipBounds;
    }

    public PolygonClipper(ClipBounds bounds)
    {
        this.bounds = bounds;
    }

    public ClipBounds getBounds()
    {
        return bounds;
    }
}
