package unnamed;

/**
 * A point in the plane that can be read.
 */
public interface Bounded
{
    /** A new point at the same place. */
    Intersection getPoint();

    /** Whether this point lies in the rectangle. */
    default boolean contains( PlaneRect rect )
    {
        return rect.containsPoint( getPoint() );
    }

    /** The offset of this point from the origin given. */
    default Intersection closestPointTo( Intersection origin )
    {
        // Vector from origin to this point: this point minus origin.
        return getPoint().subtract( origin );
    }
}
