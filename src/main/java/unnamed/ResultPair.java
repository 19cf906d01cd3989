package unnamed;

/**
 * A ball that encloses points: its centre, its radius, and the points on its boundary that define it (its support).
 *
 * @param <S> the space
 * @param <P> the type of the points
 */
public class ResultPair<S extends Numeric, P extends Point4<S>> {

    private final P center;

    private final double radius;

    private final P[] support;

    public ResultPair(P center, double radius, P... support) {
        this.center = center;
        this.radius = radius;
        this.support = support.clone();
    }

    public P getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
