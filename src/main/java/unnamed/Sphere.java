package unnamed;

/**
 * A circle of the plane: its center (the point itself) and its radius.
 */
public class Sphere extends Intersection
{
    private final float radius;

    public Sphere( Intersection center, float radius )
    {
        // The circle is the point itself, so it copies the center's coordinates.
        super( center.x, center.y );
        this.radius = radius;
    }

    public float getRadius()
    {
        return radius;
    }

    /** A new vector from p to the center. */
    public Intersection offsetTo( Intersection p )
    {
        // Returns the center minus p; p itself is not changed.
        return new Intersection( x - p.x, y - p.y );
    }
}
