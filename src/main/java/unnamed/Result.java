package unnamed;

/**
 * A vertex of a plane Delaunay triangulation ({@link FaceSet}): a point, with the tests of a point against a
 * triangle given as its three vertices.
 */
public class Result
{
    private final double x;

    private final double y;

    public Result(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /** Twice the signed area of the triangle abc: positive when it turns counterclockwise. */
    private static double area(Result a, Result b, Result c)
    {
        return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
    }

    /** The centre of the circle through the three vertices of the triangle. */
    public static Result of(Result[] triangle)
    {
        Result a = triangle[0], b = triangle[1], c = triangle[2];
        double d = 2 * area(a, b, c);
        double a2 = a.x * a.x + a.y * a.y;
        double b2 = b.x * b.x + b.y * b.y;
        double c2 = c.x * c.x + c.y * c.y;
        double cx = (a2 * (c.y - b.y) + b2 * (a.y - c.y) + c2 * (b.y - a.y)) / -d;
        double cy = (a2 * (c.x - b.x) + b2 * (a.x - c.x) + c2 * (b.x - a.x)) / d;
        return new Result(cx, cy);
    }

    /**
     * Whether this point lies outside the triangle: gives the vertex facing an edge this point lies beyond, or null
     * when the point is inside the triangle or on its border.
     */
    public Result outsideVertex(Result[] triangle)
    {
        double content = area(triangle[0], triangle[1], triangle[2]);
        for (int i = 0; i < 3; i++)
        {
            Result[] replaced = triangle.clone();
            replaced[i] = this;
            double value = area(replaced[0], replaced[1], replaced[2]);
            if (Math.abs(value) > 1.0e-6 * Math.abs(content) && (value < 0) != (content < 0))
            {
                return triangle[i];
            }
        }
        return null;
    }

    /** Where this point lies against the triangle's circumcircle: -1 inside, 0 on it, +1 outside. */
    public int classify(Result[] triangle)
    {
        Result a = triangle[0], b = triangle[1], c = triangle[2];
        double adx = a.x - x, ady = a.y - y;
        double bdx = b.x - x, bdy = b.y - y;
        double cdx = c.x - x, cdy = c.y - y;
        double det = (adx * adx + ady * ady) * (bdx * cdy - cdx * bdy)
                - (bdx * bdx + bdy * bdy) * (adx * cdy - cdx * ady)
                + (cdx * cdx + cdy * cdy) * (adx * bdy - bdx * ady);
        if (area(a, b, c) < 0)
        {
            det = -det;
        }
        return det > 0 ? -1 : (det < 0 ? 1 : 0);
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof Result))
        {
            return false;
        }
        Result p = (Result) other;
        return x == p.x && y == p.y;
    }

    @Override
    public int hashCode()
    {
        long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString()
    {
        return "(" + x + ", " + y + ")";
    }
}
