package unnamed;

/**
 * A half-infinite line of the plane: an origin (the vector itself) and a unit direction.
 */
public class PlaneRay extends PlaneVector {

    private final PlaneVector dir;

    public PlaneRay(PlaneVector origin, PlaneVector dir) {
        super(origin.x, origin.y);
        // Copies first, because normalize changes the vector it is called on. A zero direction
        // stays zero.
        this.dir = dir.copy().normalize();
    }
}
