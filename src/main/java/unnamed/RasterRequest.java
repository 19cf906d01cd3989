package unnamed;

/**
 * The bounds of a rectangle of cells given relative to a base cell; the relative first and last
 * indices may come in either order.
 */
public final class RasterRequest implements RasterOptions {

    private final int minX;
    private final int maxX;
    private final int minY;
    private final int maxY;

    /**
     * Each relative pair is ordered before being added to the base. For example, base X 10 with
     * relative 3 and -2 gives minX 8 and maxX 13.
     */
    public RasterRequest(int baseX, int baseY, int relFirstX, int relLastX, int relFirstY, int relLastY) {
        minX = baseX + Math.min(relFirstX, relLastX);
        maxX = baseX + Math.max(relFirstX, relLastX);
        minY = baseY + Math.min(relFirstY, relLastY);
        maxY = baseY + Math.max(relFirstY, relLastY);
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }
}
