/*
 * Measures how nearly an image's cumulative gray-level histogram follows a straight line.
 * computeVariance resets the shared fields and builds a normalized cumulative histogram over 256
 * gray levels. It then fits a line to that histogram by least squares and returns one minus the
 * root-mean-square gap between the curve and the line. The histogram, slope and intercept fields
 * carry each step's result to the next, so the helpers must run in that order.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class HistogramThresholder
{
    public double[] histogram;
    public double slope;
    public PixelReader indexer;
    public double intercept;
    
    private double linearValue(final double x) {
        return this.intercept + this.slope * x;
    }
    
    private double[] computeCumulative(final BufferedImage bufferedImage) {
        // Each pixel adds 1/(width*height), so the bins sum to 1; the width is cast to double
        // first so the product cannot overflow int. For an image with no pixels the weight is
        // infinite but never added, so every bin stays 0 and the final result is 1.0.
        final double weight = 1.0 / ((double) bufferedImage.getWidth() * bufferedImage.getHeight());
        for (int i = 0; i < 256; ++i) {
            this.histogram[i] = 0.0;
        }
        for (int j = 0; j < bufferedImage.getWidth(); ++j) {
            for (int k = 0; k < bufferedImage.getHeight(); ++k) {
                final double[] histogram = this.histogram;
                // getGray must return 0..255, or the index falls outside the 256 bins.
                final int grayVal = this.indexer.getGray(j, k);
                histogram[grayVal] += weight;
            }
        }
        // Prefix sums in place: bin i becomes the share of pixels with gray level at most i, so
        // bin 255 ends near 1.0.
        for (int bin = 0; bin < 255; ++bin) {
            this.histogram[bin + 1] += this.histogram[bin];
        }
        return this.histogram;
    }
    
    private double multiplyCell(final double[][] left, final double[][] right, final int row, final int column) {
        double sum = 0.0;
        for (int i = 0; i < 256; ++i) {
            sum += left[row][i] * right[i][column];
        }
        return sum;
    }
    
    private double[][] transpose(final double[][] matrix) {
        final double[][] result = new double[2][256];
        for (int i = 0; i < 2; ++i) {
            for (int j = 0; j < 256; ++j) {
                result[i][j] = matrix[j][i];
            }
        }
        return result;
    }
    
    /**
     * Example: equal counts at all 256 levels give a cumulative value of (i+1)/256, which is an
     * exact line, so the residual is 0 and the result is 1.0. An image of a single gray level
     * gives a step, and the result drops below 1.
     */
    public double computeVariance(final BufferedImage bufferedImage) {
        this.histogram = new double[256];
        this.slope = 0.0;
        this.intercept = 0.0;
        this.indexer = new PixelReader(bufferedImage);
        this.computeCumulative(bufferedImage);
        this.fitLine();
        return 1.0 - this.residualError();
    }
    
    private double multiplyRow(final double[][] matrix, final double[] vector, final int row) {
        double sum = 0.0;
        for (int i = 0; i < 256; ++i) {
            sum += matrix[row][i] * vector[i];
        }
        return sum;
    }
    
    private double residualError() {
        double sum = 0.0;
        for (int i = 0; i < 256; ++i) {
            sum += Math.pow(this.histogram[i] - this.linearValue(i), 2.0);
        }
        // Averaging over the 256 bins before the square root makes this a root-mean-square error.
        sum /= 256.0;
        return Math.sqrt(sum);
    }
    
    // Decodes an obfuscated string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decode(Object encoded) {
        String text;
        int length = (text = (String) encoded).length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 4 << 1;
        int index;
        int next = index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 3;
        for (; next >= 0; next = index) {
            int position = index;
            char current = text.charAt(position);
            index--;
            chars[position] = (char) (current ^ firstKey);
            if (index < 0) {
                break;
            }
            int otherPosition = index;
            index--;
            chars[otherPosition] = (char) (text.charAt(otherPosition) ^ secondKey);
        }
        return new String(chars);
    }
    
    /**
     * Each row is [1, i], so column 0 carries the intercept and column 1 the gray level.
     */
    private double[][] buildDesignMatrix() {
        final double[][] matrix = new double[256][2];
        for (int i = 0; i < 256; ++i) {
            matrix[i][0] = 1.0;
            matrix[i][1] = i;
        }
        return matrix;
    }
    
    // least-squares fit of a line to the cumulative histogram
    private void fitLine() {
        double[][] design = new double[256][2];
        double[][] transposed = new double[2][256];
        design = this.buildDesignMatrix();
        transposed = this.transpose(design);
        // The entries of XᵀX do not depend on the image: 256, 32640 twice, and 5559680, which is
        // the sum of squares of 0..255. Only Xᵀy, the two values below, comes from the histogram.
        final double xtx00 = this.multiplyCell(transposed, design, 0, 0);
        final double xtx01 = this.multiplyCell(transposed, design, 0, 1);
        final double xtx10 = this.multiplyCell(transposed, design, 1, 0);
        final double xtx11 = this.multiplyCell(transposed, design, 1, 1);
        final double xty0 = this.multiplyRow(transposed, this.histogram, 0);
        final double xty1 = this.multiplyRow(transposed, this.histogram, 1);
        // Cramer's rule on the 2×2 normal equations; the determinant is 256·5559680 − 32640² =
        // 357908480, never zero.
        this.slope = (xtx00 * xty1 - xtx10 * xty0) / (xtx00 * xtx11 - xtx01 * xtx10);
        // Puts the slope back into the first normal equation to get the intercept.
        this.intercept = (xty0 - xtx01 * this.slope) / xtx00;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String text) {
        return text;
    }
}
