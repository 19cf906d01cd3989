/*
 * Immutable description of a segment's width, height, band index, pass count and bypass flag;
 * constructor arguments come as index, width, band, flag, passes, height.
 */
package unnamed;

public class SegmentInfo extends Indexed {
    public final int bandIndex;
    public final int passCount;
    public final int width;
    public final boolean bypass;
    public final int height;

    public SegmentInfo(
            int idx,
            int w,
            int band,
            boolean wp,
            int passes,
            int h
    ) {
        super(idx);
        this.width = w;
        this.bandIndex = band;
        this.bypass = wp;
        this.passCount = passes;
        this.height = h;
    }
}
