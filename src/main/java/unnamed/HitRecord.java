package unnamed;

/**
 * The result of a ray test: whether the ray hits, at which distance along it, the point hit and the surface normal
 * there.
 */
public class HitRecord
{
    public boolean hit;

    public float distance;

    public Intersection point;

    public Intersection normal;

    /** Forgets the last hit. */
    public void reset()
    {
        // Point and normal are cleared too, so no object from an earlier hit remains.
        hit = false;
        distance = 0;
        point = null;
        normal = null;
    }
}
