/*
 * Binary operator that turns both pixel operands into RasterViews and crops the left one to the
 * box spanning both. RasterView operands pass through and ComplexValue ones become toRegion(0, 0,
 * 0, 0). An ErrorValue raises EvalException2, which evaluate turns into its result through
 * getErrorType, and the left operand is checked first. Any other type throws
 * IllegalArgumentException.
 */
package unnamed;

public final class Intersector extends BinaryOperator2
{
	public static final CoordinateSelector INSTANCE = new Intersector();

	private static RasterView toShape(Pixel pixel) throws EvalException2
	{
		if (pixel instanceof RasterView)
			return (RasterView) pixel;
		if (pixel instanceof ComplexValue)
			return ((ComplexValue) pixel).toRegion(0, 0, 0, 0);
		if (pixel instanceof ErrorValue)
			throw new EvalException2((ErrorValue) pixel);
		throw new IllegalArgumentException(Options4.get("")
			+ pixel.getClass().getName() + StringUtil2.xorReverse((Object) ""));
	}

	private Intersector()
	{
	}

	public Pixel evaluate(int length, int dimension, Pixel left, Pixel right)
	{
		try
		{
			RasterView leftShape = toShape(left);
			RasterView rightShape = toShape(right);
			return intersectShapes(leftShape, rightShape);
		}
		catch (EvalException2 exn)
		{
			return exn.getErrorType();
		}
	}

	/**
	 * Bounds take each axis's smaller minimum and larger maximum, shifted to the left shape's
	 * origin; for example, left x 2..5 and right x 4..9 give crop 0..7.
	 */
	private static RasterView intersectShapes(RasterView leftShape, RasterView rightShape)
	{
		int leftOffX = leftShape.getMinX();
		int leftOffY = leftShape.getMinY();

		int boundLeft = Math.min(leftOffX, rightShape.getMinX());
		int boundRight = Math.max(leftShape.getMaxX(), rightShape.getMaxX());
		int boundTop = Math.min(leftOffY, rightShape.getMinY());
		int boundBottom = Math.max(leftShape.getMaxY(), rightShape.getMaxY());
		int cropLeft = boundLeft - leftOffX;
		int cropRight = boundRight - leftOffX;
		int cropTop = boundTop - leftOffY;
		int cropBottom = boundBottom - leftOffY;

		return leftShape.crop(cropLeft, cropRight, cropTop, cropBottom);
	}
}
