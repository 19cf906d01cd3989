package unnamed;

/**
 * A point on the unit sphere, given by its azimuth theta and its polar angle phi.
 */
public class Owner2 {

    private final double theta;
    private final double phi;

    public Owner2(double theta, double phi) {
        // Theta comes first, then phi; both are stored as given.
        this.theta = theta;
        this.phi = phi;
    }
}
