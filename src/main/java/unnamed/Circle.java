package unnamed;

/**
 * A sphere given by its center and radius: the bounds of a point set.
 */
public class Circle {

    public final Engine center;
    /**
     * Both fields are final, so a bound never changes once made.
     */
    public final float radius;

    public Circle(Engine center, float radius) {
        this.center = center;
        this.radius = radius;
    }
}
