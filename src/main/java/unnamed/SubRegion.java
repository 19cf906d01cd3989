package unnamed;

public final class SubRegion extends RegionBase {
    private final PixelSource delegate;

    @Override
    public String toString() {
        Dimension2 view = new Dimension2(getMinCol(), getMinRow());
        Dimension2 size = new Dimension2(getMaxCol(), getMaxRow());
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

    @Override
    public Pixel getPixel(int column, int row) {
        int targetCol = column + getMinCol() & 0xFFFF;
        int targetRow = row + getMinRow() & 0xFF;
        return delegate.getPixel(targetCol, targetRow);
    }

    public Region getRow(int rowIndex) {
        return subRow(rowIndex);
    }

    public Region getColumn(int index) {
        return subColumn(index);
    }

    public SubRegion subColumn(int index) {
        if (index >= getColumnCount()) {
            throw new IllegalArgumentException(com.drew.lang.AUx.l("")
                    + index + RegionMessages.decode("") + getColumnCount()
                    + com.drew.lang.AUx.l(""));
        }
        int col = getMinCol() + index;
        return new SubRegion(col, getMinRow(), col, getMaxRow(), delegate);
    }

    public RasterView subRegion(int x, int y, int width, int height) {
        RasterOptions opts = new RasterRequest(getMinCol(), getMinRow(), x, y, width, height);
        return new SubRegion(opts, delegate);
    }

    public SubRegion subRow(int index) {
        if (index >= getRowCount()) {
            throw new IllegalArgumentException(RegionMessages.decode("") + index
                    + com.drew.lang.AUx.l("")
                    + getRowCount() + RegionMessages.decode(""));
        }
        int row = getMinRow() + index;
        return new SubRegion(getMinCol(), row, getMaxCol(), row, delegate);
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
