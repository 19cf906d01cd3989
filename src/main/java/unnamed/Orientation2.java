package unnamed;

/**
 * The turn of three points of the plane.
 */
public final class Orientation2 {

    private Orientation2() {
    }

    /** @return true if going from a through b to c turns left (counterclockwise) */
    public static boolean l(Intersection a, Intersection b, Intersection c) {
        // Uses the sign of the cross product, so collinear points give false; (0,0), (1,0), (1,1)
        // gives 1, so true.
        return (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x) > 0;
    }
}
