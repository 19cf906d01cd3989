package unnamed;

/**
 * The values of a region read row by row as one vector.
 */
public final class RegionAccess extends IndexedSequence {

    private final Region region;

    public RegionAccess(Region region) {
        // The length is width times height, fixed when the view is built.
        super(region.getWidth() * region.getHeight());
        this.region = region;
    }

    @Override
    public Pixel createItem(int index) {
        int width = region.getWidth();
        // Row-major indexing: with width 3, index 7 is row 2, column 1.
        return region.getPixel(index / width, index % width);
    }
}
