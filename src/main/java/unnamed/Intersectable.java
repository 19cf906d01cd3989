package unnamed;

/**
 * Tests whether a ray of the plane hits the object of the test, and keeps the data of the last test.
 */
public interface Intersectable
{
    boolean intersects( Placement ray );

    /**
     * Holds the data of the most recent intersects call.
     */
    HitRecord getHitRecord();
}
