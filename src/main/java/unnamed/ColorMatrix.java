package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * A 3x3 matrix taking the camera's colours to linear sRGB, applied to every pixel of a demosaiced raster.
 */
public class ColorMatrix {

    /** Linear sRGB (D65) to XYZ. */
    private static final double[][] XYZ_FROM_RGB = {
        { 0.412453, 0.357580, 0.180423 },
        { 0.212671, 0.715160, 0.072169 },
        { 0.019334, 0.119193, 0.950227 } };

    @Nonnull
    private final double[][] matrix;

    public ColorMatrix(@Nonnull double[][] matrix) {
        this.matrix = matrix;
    }

    /**
     * Builds the camera to sRGB matrix from a matrix taking XYZ to the camera's colours (as DNG's ColorMatrix1
     * gives it, row by row): the camera-from-sRGB product has its rows scaled to sum to one, so that white stays
     * white, and is inverted.
     */
    @Nonnull
    public static ColorMatrix fromCameraMatrix(@Nonnull double[] cameraFromXyz) {
        double[][] camRgb = new double[3][3];
        for (int i = 0; i < 3; i++) {
            double sum = 0;
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    // camRgb = cameraFromXyz times XYZ_FROM_RGB, with cameraFromXyz read row by
                    // row: element i * 3 + k is row i, column k.
                    camRgb[i][j] += cameraFromXyz[i * 3 + k] * XYZ_FROM_RGB[k][j];
                }
                sum += camRgb[i][j];
            }
            for (int j = 0; j < 3; j++) {
                // With each row summing to one, sRGB white (1, 1, 1) maps to camera (1, 1, 1), so
                // the inverse takes camera white back to sRGB white. A row summing to zero gives
                // infinite or NaN entries.
                camRgb[i][j] /= sum;
            }
        }
        return new ColorMatrix(invert(camRgb));
    }

    @Nonnull
    private static double[][] invert(@Nonnull double[][] m) {
        // Determinant by expansion along the first row. A singular matrix gives infinite or NaN
        // entries rather than an exception.
        double det = m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1])
                   - m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
                   + m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
        double[][] r = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // r is the adjugate over det. The cyclic indices give each cofactor its sign
                // without a (-1)^(i+j) factor, and reading m at row j, column i transposes it.
                int i1 = (j + 1) % 3, i2 = (j + 2) % 3, j1 = (i + 1) % 3, j2 = (i + 2) % 3;
                r[i][j] = (m[i1][j1] * m[i2][j2] - m[i1][j2] * m[i2][j1]) / det;
            }
        }
        return r;
    }

    /** Multiplies each pixel's three samples by the matrix, clipping to the range of the samples. */
    public void apply(@Nonnull WritableRaster raster) {
        // The largest sample is taken from band 0's bit size, e.g. 16 bits gives 65535.
        int max = (1 << raster.getSampleModel().getSampleSize(0)) - 1;
        int[] in = new int[raster.getNumBands()];
        for (int y = 0; y < raster.getHeight(); y++) {
            for (int x = 0; x < raster.getWidth(); x++) {
                // The whole pixel is read first because setSample overwrites band i while the
                // later bands' sums still need the original samples. Bands past the third are left
                // unchanged.
                raster.getPixel(x, y, in);
                for (int i = 0; i < 3; i++) {
                    double v = matrix[i][0] * in[0] + matrix[i][1] * in[1] + matrix[i][2] * in[2];
                    // Results are rounded and clamped to [0, max]; a negative result becomes 0.
                    raster.setSample(x, y, i, (int) Math.max(0, Math.min(max, Math.round(v))));
                }
            }
        }
    }
}
