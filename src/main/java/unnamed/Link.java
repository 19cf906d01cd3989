package unnamed;

/**
 * A great circle of the unit sphere, given by its pole; the edges lying on it share it.
 */
public class Link {

    private final Owner2 pole;
    private final double tolerance;

    /**
     * Stores the pole and the tolerance as given; nothing is checked.
     */
    public Link(Owner2 pole, double tolerance) {
        this.pole = pole;
        this.tolerance = tolerance;
    }
}
