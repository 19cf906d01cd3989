package unnamed;

/**
 * A half-infinite line of the plane: an origin (the vector itself) and a unit direction.
 */
public class PlaneRay extends PlaneVector {

    private final PlaneVector dir;

    public PlaneRay(PlaneVector origin, PlaneVector dir) {
        super(origin.x, origin.y);
        this.dir = dir.copy().normalize();
    }

    public PlaneVector getDirection() {
        return dir.copy();
    }

    /** @return the point of the ray at the given distance from its origin */
    public PlaneVector getPointAtDistance(float dist) {
        return add(dir.copy().scaleSelf(dist));
    }
}
