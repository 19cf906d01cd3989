package unnamed;

/**
 * A bounded part of a plane of space: the plane, and the 2-D region of the plane's own coordinates that the part
 * covers.
 */
public class BoundedSplitter {

    /**
     * The region's coordinates are those of this plane.
     */
    private final Dual plane;

    private final VoronoiBase<Space2, Direction> region;

    public BoundedSplitter(Dual plane, VoronoiBase<Space2, Direction> region) {
        this.plane = plane;
        this.region = region;
    }

    /** @return the region of the plane that the part covers */
    public VoronoiBase<Space2, Direction> getScalar() {
        return region;
    }
}
