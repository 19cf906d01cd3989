/*
 * Rectangular window onto a PixelSource whose bounds are kept by RegionBase. Pixel lookups add the
 * window's minimum column and row before reaching the delegate, and subRow, subColumn and crop
 * return new windows over the same delegate rather than copying pixels.
 */
package unnamed;

public final class SubRegion extends RegionBase {
    private final PixelSource delegate;

    /**
     * Formats as class name, delegate name, then the min corner and max corner separated by '!'
     * and ':'.
     */
    @Override
    public String toString() {
        Dimension2 view = new Dimension2(getMinX(), getMinY());
        Dimension2 size = new Dimension2(getMaxX(), getMaxY());
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append(com.drew.lang.AUx.l(""));
        buffer.append(delegate.getName());
        buffer.append('!');
        buffer.append(view.format());
        buffer.append(':');
        buffer.append(size.format());
        buffer.append(RegionMessages.decode(""));
        return buffer.toString();
    }

    /**
     * Coordinates are relative to the window; e.g. with minX 10 and minY 5, (2, 3) reads delegate
     * sample (12, 8).
     */
    @Override
    public Pixel getPixel(int column, int row) {
        int targetCol = column + getMinX() & 0xFFFF;
        int targetRow = row + getMinY() & 0xFF;
        return delegate.getSample(targetCol, targetRow);
    }

    public Region getRow(int rowIndex) {
        return subRow(rowIndex);
    }

    public Region getColumn(int index) {
        return subColumn(index);
    }

    /**
     * Only the upper bound is checked; the result is one column wide and spans this window's full
     * height, e.g. minX 10 and index 2 give column 12.
     */
    public SubRegion subColumn(int index) {
        if (index >= getWidth()) {
            throw new IllegalArgumentException(com.drew.lang.AUx.l("")
                    + index + RegionMessages.decode("") + getWidth()
                    + com.drew.lang.AUx.l(""));
        }
        int col = getMinX() + index;
        return new SubRegion(col, getMinY(), col, getMaxY(), delegate);
    }

    /**
     * RasterRequest receives this window's origin with the requested rectangle, so the crop is
     * placed relative to this window.
     */
    public RasterView crop(int x, int y, int width, int height) {
        RasterOptions opts = new RasterRequest(getMinX(), getMinY(), x, y, width, height);
        return new SubRegion(opts, delegate);
    }

    /**
     * Mirrors subColumn: one row high, spanning this window's full width at row minY plus index.
     */
    public SubRegion subRow(int index) {
        if (index >= getHeight()) {
            throw new IllegalArgumentException(RegionMessages.decode("") + index
                    + com.drew.lang.AUx.l("")
                    + getHeight() + RegionMessages.decode(""));
        }
        int row = getMinY() + index;
        return new SubRegion(getMinX(), row, getMaxX(), row, delegate);
    }

    public SubRegion(RasterOptions opts, PixelSource delegate) {
        super(opts);
        this.delegate = delegate;
    }

    public SubRegion(int minCol, int minRow, int maxCol, int maxRow, PixelSource delegate) {
        super(minCol, minRow, maxCol, maxRow);
        this.delegate = delegate;
    }
}
