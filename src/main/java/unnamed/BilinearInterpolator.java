package unnamed;

public class BilinearInterpolator {
    /**
     * Interpolates the value at (x, y) from the values at the corners
     * of the rectangle spanned by (x1, y1) and (x2, y2).
     *
     * @param x        X coordinate of target
     * @param y        Y coordinate of target
     * @param x1       lower X coordinate of the rectangle
     * @param y1       lower Y coordinate of the rectangle
     * @param x2       upper X coordinate of the rectangle
     * @param y2       upper Y coordinate of the rectangle
     * @param xy       The value at (x1, y1)
     * @param x2y1     The value at (x2, y1)
     * @param xy2      The value at (x1, y2)
     * @param x2y2     The value at (x2, y2)
     * @return the interpolated value
     */
    public static float interpolate(double x, double y, double x1, double y1, double x2, double y2,
                                    float xy, float x2y1, float xy2, float x2y2) {
        double rectMul = 1 / ((x2 - x1) * (y2 - y1));
        double xSize = (x - x1) * rectMul;
        double x2Size = (x2 - x) * rectMul;
        double ySize = y - y1;
        double y2Size = y2 - y;

        double interpolation;
        interpolation = xy * x2Size * y2Size;
        interpolation += x2y1 * xSize * y2Size;
        interpolation += xy2 * x2Size * ySize;
        interpolation += x2y2 * xSize * ySize;

        return (float) interpolation;
    }

    /**
     * Convenience version of {@link #interpolate} taking the positions as objects.
     *
     * @param pos The position of the target
     * @param c1  The lower corner of the rectangle
     * @param c2  The upper corner of the rectangle
     * @param xy  The value at the lower corner
     * @param x2y1  The value at (c2.x, c1.y)
     * @param xy2  The value at (c1.x, c2.y)
     * @param x2y2  The value at the upper corner
     * @return the interpolated value
     */

    public static float interpolateSamples(Intersection pos, Intersection c1, Intersection c2,
                                           float xy, float x2y1, float xy2, float x2y2) {
        return interpolate(pos.x, pos.y,
                c1.x, c1.y,
                c2.x, c2.y,
                xy, x2y1, xy2, x2y2);
    }
}
