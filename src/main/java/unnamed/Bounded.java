package unnamed;

/**
 * A point in the plane that can be read.
 */
public interface Bounded
{
    /** A new point at the same place. */
    Intersection getPoint();
}
