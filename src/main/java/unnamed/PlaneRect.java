package unnamed;

/**
 * An axis-aligned rectangle of the plane: its corner of lowest coordinates and its size. (The formula-value
 * rectangle is {@link Region}.)
 */
public class PlaneRect {

    public float x;

    public float y;

    public float width;

    public float height;

    public PlaneRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** @return true if the point lies in the rectangle (its lower edges included, its upper ones not) */
    public boolean containsPoint(Intersection p) {
        // Half-open: a point on the right or top edge lies outside, so rectangles that tile an
        // area never share a point.
        return p.x >= x && p.x < x + width && p.y >= y && p.y < y + height;
    }

    /** @return true if the item lies in the rectangle */
    public boolean fits(Bounded item) {
        // Only the item's point is tested, not its extent.
        return containsPoint(item.getPoint());
    }

    /** @return true if the two rectangles overlap */
    public boolean intersects(PlaneRect r) {
        // Strict comparisons: rectangles that only touch along an edge do not intersect.
        return r.x < x + width && x < r.x + r.width && r.y < y + height && y < r.y + r.height;
    }
}
