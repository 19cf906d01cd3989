/*
 * Ties a pair of indexes to a PixelSource, either reading one sample at that pair or wrapping a
 * request built from it as a sub-region of the same source.
 */
package unnamed;

public final class RangeSpec extends IndexRange {

    private final PixelSource source;

    public RangeSpec(int row0, int column0, PixelSource source) {
        super(row0,column0);
        // A null source is refused here, so the other methods use it without checks.
        if (source == null) throw new IllegalArgumentException(SuffixText.decode(""));
        this.source = source;
    }

    public Pixel getValue()
    {
        return source.getSample(getMinValue(), getMaxValue());
    }

    public RasterView toRegion(int r, int g, int b, int a) {
        RasterOptions rd = new RasterRequest(getMinValue(), getMaxValue(), r, g, b, a);

        return new SubRegion(rd, source);
    }

    public String toString() {
        Dimension2 size = new Dimension2(getMinValue(), getMaxValue());
        StringBuffer out = new StringBuffer();
        out.append(this.getClass().getName()).append(LabelText.decode(""));
        out.append(this.source.getName());
        // The result is the class name, the label text, the source name, '!' and the formatted
        // index pair, followed by the suffix text.
        out.append('!').append(size.format()).append(SuffixText.decode(""));
        return out.toString();
    }
}
