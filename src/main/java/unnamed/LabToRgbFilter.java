/*
 * Converts one L*a*b* sample per call into an opaque sRGB pixel set in the destination image:
 * lightness scaled from 0..255 and signed chroma bytes go through the inverse CIE formula to XYZ,
 * then a matrix to linear sRGB, then the sRGB transfer curve and clamping to 8 bits.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * CIE L*a*b* to RGB image filter.
 *
 * Converts L*a*b* images to RGB images.
 */
public class LabToRgbFilter extends ImageDecoder {
    private float cube(float v) {
        return v * v * v;
    }

    public LabToRgbFilter(int pixelFormat, int[] colorPalette, int numRows, int scanLineWidth, int offsetRow, boolean interlaced) {
        super(pixelFormat, colorPalette, numRows, scanLineWidth, offsetRow);
    }

    public void decodeInto(final BufferedImage dest, int sample[], int x0, int y0) throws ConfigException, IOException {
        int l = sample[0];
        // Taking the low byte as a signed byte puts a and b in -128..127; a sample of 200 becomes
        // -56.
        int a = (byte) (sample[1] & 0xff);
        int b = (byte) (sample[2] & 0xff);
        // L is rescaled to 0..100 first; l=255 gives fy=(100+16)/116=1.
        float fy = (l * 100f / 255f + 16) / 116f;
        float fx = fy + a / 500f;
        float fz = fy - b / 200f;
        float fx3 = cube(fx);
        float fy3 = cube(fy);
        float fz3 = cube(fz);
        // At or below the cube threshold the linear CIE segment is inverted instead; 0.13793103 is
        // 16/116.
        fy = fy3 > 0.008856f ? fy3 : (fy - 0.13793103f) / (7.787f);
        fx = fx3 > 0.008856f ? fx3 : (fx - 0.13793103f) / (7.787f);
        fz = fz3 > 0.008856f ? fz3 : (fz - 0.13793103f) / (7.787f);

        float xr = 95.047f;
        float yr = 100f; /* 100f if X,Y,Z in range 0-100 */
        float zr = 108.883f;

        float x = fx * xr;
        float y = fy * yr;
        float z = fz * zr;

        // Scaling to 0..1 suits the sRGB matrix; l=255 with a=b=0 gives about (0.95, 1.0, 1.09),
        // which lands near white.
        x /= 100f;
        y /= 100f;
        z /= 100f;

        // XYZ to linear sRGB
        float sr = x * 3.2406f + y * -1.5372f + z * -0.4986f;
        float sg = x * -0.9689f + y * 1.8758f + z * 0.0415f;
        float sb = x * 0.0557f + y * -0.2040f + z * 1.0570f;

        // sRGB gamma, 1 / 2.4
        double gamma = 0.4166666666666667;
        sr = sr > 0.0031308 ? (1.055f * ((float) Math.pow(sr, gamma))) - 0.055f : 12.92f * sr;
        sg = sg > 0.0031308 ? (1.055f * ((float) Math.pow(sg, gamma))) - 0.055f : 12.92f * sg;
        sb = sb > 0.0031308 ? (1.055f * ((float) Math.pow(sb, gamma))) - 0.055f : 12.92f * sb;
        float lim = 255f;
        float kr = lim * sr;
        int r = (int) kr;
        float kg = lim * sg;
        int g = (int) kg;
        float kb = lim * sb;
        int b1 = (int) kb;
        int A = 0xFF;
        // Out-of-gamut colors can fall outside 0..1, so channels are clamped to 0..255 after
        // truncation; alpha is always 0xFF.
        if (r > 255) r = 255;
        if (g > 255) g = 255;
        if (b1 > 255) b1 = 255;

        if (r < 0) r = 0;
        if (g < 0) g = 0;
        if (b1 < 0) b1 = 0;
        int pixel = (A << 24) | (r << 16) | (g << 8) | (b1 << 0);
        dest.setRGB(x0, y0, pixel);
    }

    public void finish() throws ConfigException, IOException {
    }
}
