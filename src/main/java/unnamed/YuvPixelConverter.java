/*
 * Turns one pixel from three 8-bit planes, indexed [plane][y][x], into packed RGB by centering the
 * two chroma planes and calling ResourceKeys.toRgb.
 */
package unnamed;

public class YuvPixelConverter extends DecoderConfig {

    public int getPlaneCount() {
        return 3;
    }

    public int convertPixel(final int[][][] samples, int x, int y, final HeaderDumper caps) {
        int lum = 0xff & samples[0][y][x];
        int cb  = 0xff & samples[1][y][x];
        int cr  = 0xff & samples[2][y][x];

        // Moves chroma from 0..255 to -128..127; for example, 200 becomes 72.
        cb = cb - 128;
        cr = cr - 128;

        int rgb = ResourceKeys.toRgb(lum, cb, cr);

        return rgb;
    }

    public void reset() {
    }

}
