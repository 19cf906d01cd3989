/*
 * Processes a 16-bit multi-band raster in place. applyTo steps two rows at a time and, in each
 * step, runs three stages on different rows. The newest row pair is tone-mapped with the inherited
 * mapValue tables. The pair eight rows behind is filled by interpolateDiagonal, and the pair
 * sixteen rows behind by interpolateRedBlue and interpolateGreen. Because of this lag, each stage
 * reads only rows the earlier stages have finished. predictSample is the shared estimator, and the
 * offset fields set at the start of applyTo are the state every helper reads.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;

public class EdgeAwareDemosaic extends ToneCurve2
{
    /**
     * Set by applyTo from getBandOffset0, 1 and 2: offsets of three bands inside one pixel's
     * samples, added to a pixel's base index to address that band.
     */
    private int threshold;
    private int centerIndex;
    private int stride;
    /**
     * Neighbour offsets in array elements, set by applyTo. stepX is one pixel right, negStepY one
     * pixel left, stepY one row down and negStepX one row up. diagUpOffset is up-right,
     * negDiagOffset up-left, diagDownOffset down-right and stepXY down-left.
     */
    private int diagUpOffset;
    private int negDiagOffset;
    private int diagDownOffset;
    private int stepX;
    private int stepY;
    private int negStepX;
    private int negStepY;
    private int stepXY;

    public EdgeAwareDemosaic() {
    }

    /**
     * Fills two bands at base. target1 comes from the left and right pixels and target2 from the
     * up and down pixels. Each goes through predictSample, with the centerIndex band at the same
     * three positions as the shape to follow.
     */
    private void interpolateRedBlue(final short[] shorts, final int base, final int target1, final int target2) {
        final int here = shorts[ base + this.centerIndex ] & 0xFFFF;
        final int negYHere = shorts[ base + negStepY + this.centerIndex ] & 0xFFFF;
        final int posXHere = shorts[ base + stepX + this.centerIndex ] & 0xFFFF;
        final int negXHere = shorts[ base + negStepX + this.centerIndex ] & 0xFFFF;
        final int posYHere = shorts[ base + stepY + this.centerIndex ] & 0xFFFF;
        final int negYTarget1 = shorts[ base + negStepY + target1 ] & 0xFFFF;
        final int posXTarget1 = shorts[ base + stepX + target1 ] & 0xFFFF;
        final int negXTarget2 = shorts[ base + negStepX + target2 ] & 0xFFFF;
        final int posYTarget2 = shorts[ base + stepY + target2 ] & 0xFFFF;
        final int a = predictSample(negYHere, here, posXHere, negYTarget1, posXTarget1);
        final int b = predictSample(negXHere, here, posYHere, negXTarget2, posYTarget2);
        // Clamps to 0..65535 and stores as an unsigned short. A prediction of -20 stores 0, and
        // 70000 stores 65535, which reads back as 65535 through & 0xFFFF.
        shorts[ base + target1 ] = (short)((a < 0 ? 0 : a) < 65535 ? (a < 0 ? 0 : a) : 65535);
        shorts[ base + target2 ] = (short)((b < 0 ? 0 : b) < 65535 ? (b < 0 ? 0 : b) : 65535);
    }

    /**
     * Fills band target at base along whichever diagonal has the smaller summed gradient. diag2
     * measures the up-right/down-left line and diag3 the up-left/down-right line. Both mix the
     * target band, the target1 band at base and two pixels out, and the centerIndex band. A tie
     * picks the up-right/down-left line.
     */
    private void interpolateGreen(final short[] shorts, final int base, final int target, final int target1) {
        final int here = shorts[ base + this.centerIndex ] & 0xFFFF;
        final int diagUpHere = shorts[ base + this.diagUpOffset + this.centerIndex ] & 0xFFFF;
        final int xyHere = shorts[ base + this.stepXY + this.centerIndex ] & 0xFFFF;
        final int negDiagHere = shorts[ base + this.negDiagOffset + this.centerIndex ] & 0xFFFF;
        final int diagDownHere = shorts[ base + this.diagDownOffset + this.centerIndex ] & 0xFFFF;
        final int diagUpTarget = shorts[ base + this.diagUpOffset + target ] & 0xFFFF;
        final int xyTarget = shorts[ base + this.stepXY + target ] & 0xFFFF;
        final int negDiagTarget = shorts[ base + this.negDiagOffset + target ] & 0xFFFF;
        final int diagDownTarget = shorts[ base + this.diagDownOffset + target ] & 0xFFFF;
        final int diagUpTarget2 = shorts[ base + target1 ] & 0xFFFF;
        final int diagUpTarget3 = shorts[ base + this.diagUpOffset * 2 + target1 ] & 0xFFFF;
        final int xyTarget2 = shorts[ base + this.stepXY * 2 + target1 ] & 0xFFFF;
        final int negDiagTarget2 = shorts[ base + this.negDiagOffset * 2 + target1 ] & 0xFFFF;
        final int diagDownTarget2 = shorts[ base + this.diagDownOffset * 2 + target1 ] & 0xFFFF;
        final int diag2 = Math.abs(diagUpTarget - xyTarget) + Math.abs(diagUpTarget3 - diagUpTarget2) + Math.abs(xyTarget2 - diagUpTarget2) + Math.abs(diagUpHere - here) + Math.abs(xyHere - here);
        final int diag3 = Math.abs(negDiagTarget - diagDownTarget) + Math.abs(negDiagTarget2 - diagUpTarget2) + Math.abs(diagDownTarget2 - diagUpTarget2) + Math.abs(negDiagHere - here) + Math.abs(diagDownHere - here);
        int v = 0;
        if (diag2 <= diag3) {
            // Interpolates between the up-right and down-left target samples, shaped by the
            // centerIndex band at those pixels and at base.
            v = predictSample(diagUpHere, here, xyHere, diagUpTarget, xyTarget);
        }
        else {
            v = predictSample(negDiagHere, here, diagDownHere, negDiagTarget, diagDownTarget);
        }
        shorts[ base + target ] = (short)((v = ((v < 0) ? 0 : v)) < 65535 ? v : 65535);
    }

    /**
     * Fills the centerIndex band at base from one of four directions: a1 up, a2 right, a3 left, a4
     * down. Each cost is twice the target band's change from base to two pixels out, plus the
     * centerIndex difference across base on that axis. The smallest cost wins, and ties are taken
     * in the order a1, a2, a3, a4.
     */
    private void interpolateDiagonal(final short[] shorts, final int base, final int target) {
        final int edge1 = shorts[ base + target ] & 0xFFFF;
        final int edge2 = shorts[ base + this.negStepX * 2 + target ] & 0xFFFF;
        final int edge3 = shorts[ base + this.stepY * 2 + target ] & 0xFFFF;
        final int edge4 = shorts[ base + this.negStepY * 2 + target ] & 0xFFFF;
        final int edge5 = shorts[ base + this.stepX * 2 + target ] & 0xFFFF;
        final int target1 = shorts[ base + this.negStepX + this.centerIndex ] & 0xFFFF;
        final int target2 = shorts[ base + this.stepY + this.centerIndex ] & 0xFFFF;
        final int target3 = shorts[ base + this.negStepY + this.centerIndex ] & 0xFFFF;
        final int target4 = shorts[ base + this.stepX + this.centerIndex ] & 0xFFFF;
        final int a1 = Math.abs(edge2 - edge1) * 2 + Math.abs(target1 - target2);
        final int a2 = Math.abs(edge5 - edge1) * 2 + Math.abs(target3 - target4);
        final int a3 = Math.abs(edge4 - edge1) * 2 + Math.abs(target3 - target4);
        final int a4 = Math.abs(edge3 - edge1) * 2 + Math.abs(target1 - target2);
        final int min = Math.min(a1, Math.min(a2, Math.min(a3, a4)));
        int v = 0;
        if (min == a1) {
            // Weights the near neighbour 3:1 against the opposite one and adds the target band's
            // change toward that side. With up 1000, down 1200, target at base 500 and two up 400,
            // this gives (3000+1200+100)/4 = 1075.
            v = (target1 * 3 + edge1 + target2 - edge2) / 4;
        }
        else if (min == a2) {
            v = (target4 * 3 + edge1 + target3 - edge5) / 4;
        }
        else if (min == a3) {
            v = (target3 * 3 + edge1 + target4 - edge4) / 4;
        }
        else if (min == a4) {
            v = (target2 * 3 + edge1 + target1 - edge3) / 4;
        }
        v = ((v < 0) ? 0 : v);
        shorts[ base + this.centerIndex ] = (short)(v < 65535 ? v : 65535);
    }

    /**
     * Estimates a second band's middle value from its outer values w and e, using nw, n and ne of
     * a reference band at the same positions. With 100, 200, 300 and w=1000, e=3000, n lies
     * strictly between, giving 1000+2000*100/200 = 2000. Otherwise the result is the mean of w and
     * e plus a quarter of the curvature: 100, 300, 100 with 1000, 2000 gives 1500+400/4 = 1600.
     */
    private static int predictSample(final int nw, final int n, final int ne, final int w, final int e) {
        if (nw < n && n < ne || nw > n && n > ne) {
            // The product is long because both factors can reach ±65535, which overflows int. The
            // strict ordering tested above means ne never equals nw, so the divisor is never zero.
            final long d = (long)(e - w) * (n - nw);
            return w + (int)(d / (ne - nw));
        }
        return (w + e) / 2 + (n * 2 - nw - ne) / 4;
    }

    /**
     * The raster's buffer must be a DataBufferUShort, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void applyTo(final Raster src, final PixelLayout info) {
        // numBands, q, h and q2 are used below only as sample offsets inside a 2x2 block for the
        // tone-mapping stage.
        final int numBands = info.getBandCount();
        final int h = info.getHeight();
        final int q = info.getSampleMin();
        final int q2 = info.getDataType();
        final DataBufferUShort buf = (DataBufferUShort)src.getDataBuffer();
        final short[] data = buf.getData();
        final int width = src.getWidth();
        final int height = src.getHeight();
        final int pixelStride = info.getPixelStride();
        final int scanlineStride = info.getScanlineStride();
        this.threshold = info.getBandOffset0();
        this.centerIndex = info.getBandOffset1();
        this.stride = info.getBandOffset2();
        final int lineBlockX = 8;
        final int lineBlockY = 8;
        final int scale = 1;
        this.negDiagOffset = -scanlineStride - pixelStride;
        this.negStepX = -scanlineStride;
        this.diagUpOffset = -scanlineStride + pixelStride;
        this.negStepY = -pixelStride;
        this.stepX = pixelStride;
        this.stepXY = scanlineStride - pixelStride;
        this.stepY = scanlineStride;
        this.diagDownOffset = scanlineStride + pixelStride;
        // The interpolation stages skip rows and columns within two pixels of an edge, since the
        // helpers read up to two pixels away in each direction.
        final int top_margin = scale * 2;
        // y runs sixteen rows past the image so the lagged stages still reach the last rows. With
        // height 100, y reaches 114 and linec reaches 98, but the last pair interpolated starts at
        // 96 because bottom_margin is 98.
        for (int bottom_margin = height - scale * 2, y = 0; y < height + lineBlockX + lineBlockY; y += 2) {
            final int linea = y;
            final int lineb = y - lineBlockX;
            final int linec = y - (lineBlockX + lineBlockY);
            int x;
            int base;
            int v;
            int j;
            if (linea >= 0 && linea < height) {
                for (x = 0; x < width; x += 2) {
                    // Tone-maps each block's four samples: shadowScale for the numBands offset,
                    // midScale for q and h, and highlightScale for q2.
                    base = x * pixelStride + linea * scanlineStride;
                    j = base + numBands;
                    v = data[j] & 0xFFFF;
                    data[j] = this.mapValue(this.shadowScale, v);
                    j = base + q;
                    v = (data[j] & 0xFFFF);
                    data[j] = this.mapValue(this.midScale, v);
                    j = base + h;
                    v = (data[j] & 0xFFFF);
                    data[j] = this.mapValue(this.midScale, v);
                    j = base + q2;
                    v = (data[j] & 0xFFFF);
                    data[j] = this.mapValue(this.highlightScale, v);
                }
            }
            // Eight rows behind, this stage fills the centerIndex band at each block's right and
            // lower pixels. Those pixels read at most two rows away, and those rows are already
            // tone-mapped.
            if (lineb >= top_margin && lineb < bottom_margin) {
                for (x = scale * 2; x < width - scale * 2; x += 2) {
                    base = x * pixelStride + lineb * scanlineStride;
                    this.interpolateDiagonal(data, base + this.stepX, this.threshold);
                    this.interpolateDiagonal(data, base + this.stepY, this.stride);
                }
            }
            // Sixteen rows behind, so every row these helpers read has been both tone-mapped and
            // given its centerIndex band. This stage fills the remaining bands at all four pixels
            // of the block.
            if (linec >= top_margin && linec < bottom_margin) {
                for (x = scale * 2; x < width - scale * 2; x += 2) {
                    base = x * pixelStride + linec * scanlineStride;
                    this.interpolateRedBlue(data, base, this.threshold, this.stride);
                    this.interpolateRedBlue(data, base + this.diagDownOffset, this.stride, this.threshold);
                    this.interpolateGreen(data, base + this.stepX, this.stride, this.threshold);
                    this.interpolateGreen(data, base + this.stepY, this.threshold, this.stride);
                }
            }
            // Lets other threads run between row pairs during this long loop.
            Thread.yield();
        }
    }
}
