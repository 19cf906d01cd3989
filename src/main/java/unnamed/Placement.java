package unnamed;

/**
 * A ray of the plane: its origin (the point itself) and its unit direction.
 */
public class Placement extends Intersection
{
    private final Intersection direction;

    /** The ray from the origin along the direction given (normalized here). */
    public Placement( Intersection origin, Intersection direction )
    {
        super( origin.x, origin.y );
        // Normalized once here, so the distance given to scaleBy is in coordinate units.
        this.direction = direction.getPoint().normalize();
    }

    /** A copy of the unit direction. */
    public Intersection getBase()
    {
        return direction.getPoint();
    }

    /** The point at the distance given from the origin along the ray. */
    public Intersection scaleBy( float distance )
    {
        // Example: origin (1, 2), direction (0, 1) and distance 3 give (1, 5).
        return new Intersection( x + direction.x * distance, y + direction.y * distance );
    }
}
