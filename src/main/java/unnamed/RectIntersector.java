package unnamed;

import solvazo.ControlPanel;

/**
 * Create a view that represents the intersection of two rectangle regions (i.e.,
 * an element in the output view will only be defined when there is a corresponding
 * pixel in both input rectangles.)
 */
public final class RectIntersector extends BinaryOperator2 {

    public static final CoordinateSelector INSTANCE = new RectIntersector();

    private static RasterView asRegion(Pixel value)
            throws EvalException2 {
        if (value instanceof RasterView) {
            return ((RasterView) value);
        } else if (value instanceof ComplexValue) {
            return ((ComplexValue) value).toRegion(0, 0, 0, 0);
        } else if (value instanceof ErrorValue) {
            throw new EvalException2((ErrorValue) value);
        } else {
            throw new IllegalArgumentException(ControlPanel.xorDecode("") + value.getClass().getName() + Encoder.decodeString(""));
        }
    }

    private static RasterView intersectRects(RasterView region1, RasterView region2) {

        int minx = region1.getMinX();
        int miny = region1.getMinY();


        // Check if the intersection is empty.
        if (miny > region2.getMaxY()) {
            return null;
        }
        if (region2.getMinY() > region1.getMaxY()) {
            return null;
        }
        if (minx > region2.getMaxX()) {
            return null;
        }
        if (region2.getMinX() > region1.getMaxX()) {
            return null;
        }

        // At this point we know the intersection is not empty (i.e. it contains at least one pixel),
        // so the "min" coordinates are simply the maximum min of each rect and the "max" coordinate
        // is the minimum of the two max coordinates.
        int intX0 = Math.max(minx, region2.getMinX());
        int intY0 = Math.max(miny, region2.getMinY());
        int intX1 = Math.min(region1.getMaxX(), region2.getMaxX());
        int intY1 = Math.min(region1.getMaxY(), region2.getMaxY());

        return region1.crop(intX0 - minx,
                intX1 - minx,
                intY0 - miny,
                intY1 - miny);
    }

    private RectIntersector() {
    }



    @Override
    public Pixel evaluate(int x, int y, Pixel lhs, Pixel rhs) {
        try {
            RasterView region1 = asRegion(lhs);
            RasterView region2 = asRegion(rhs);

            RasterView intersection = intersectRects(region1, region2);

            if (intersection != null) {
                return intersection;
            }
            return ErrorValue.EMPTY;
        } catch (EvalException2 err) {
            return err.getErrorType();
        }
    }
}
