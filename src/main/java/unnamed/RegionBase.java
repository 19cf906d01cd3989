/*
 * Describes a rectangular raster region by inclusive bounds; subclasses supply pixels through
 * getPixel. cellAt converts absolute coordinates to offsets from (minX, minY) and rejects any
 * outside the bounds, while getCell passes its arguments to getPixel unchanged.
 */
package unnamed;

public abstract class RegionBase implements RasterView {
	private final int height;
	private final int width;
	private final int minX;
	private final int minY;
	private final int maxX;
	private final int maxY;

	public final boolean isSingleColumn() {
		return this.minX == this.maxX;
	}

	public RegionBase(int p_minX, int p_minY, int p_maxX,
			int p_maxY) {
		this.minY = p_minY;
		this.minX = p_minX;
		this.maxY = p_maxY;
		this.maxX = p_maxX;

		// The bounds are inclusive, so minY 2 and maxY 5 give a height of 4.
		this.height = (this.maxY - this.minY + 1);
		this.width = (this.maxX - this.minX + 1);
	}

	public RegionBase(RasterOptions p_gridData) {
		this.minX = p_gridData.getMinX();

		this.minY = p_gridData.getMinY();

		this.maxX = p_gridData.getMaxX();

		this.maxY = p_gridData.getMaxY();

		this.height = (this.maxY - this.minY + 1);
		this.width = (this.maxX - this.minX + 1);
	}

	/**
	 * Unlike cellAt, this does no offset and no bounds check.
	 */
	public final Pixel getCell(int x, int y) {
		return getPixel(x, y);
	}

	public final boolean isSingleRow() {
		return this.minY == this.maxY;
	}

	public abstract Pixel getPixel(int paramInt1,
			int paramInt2);

	public final boolean containsX(int x) {
		return (this.minX <= x) && (this.maxX >= x);
	}

	public final boolean containsY(int y) {
		return (this.minY <= y) && (this.maxY >= y);
	}

	public final int getMaxY() {
		return this.maxY;
	}

	public final int getMinX() {
		return this.minX;
	}

	public final Pixel cellAt(int x, int y) {
		int newX = x - this.minX;
		int newY = y - this.minY;

		// A coordinate out of range raises IllegalArgumentException naming the value and the
		// bounds; for example, x = 1 with minX 2 gives newX -1 and fails.
		if ((newX < 0) || (newX >= this.width)) {
			throw new IllegalArgumentException(BoundsText
					.decode("")
					+ x
					+ BoundsTextSuffix
							.decode("")
					+ this.minX
					+ BoundsText
							.decode("")
					+ this.maxX
					+ BoundsTextSuffix
							.decode(""));
		}

		if ((newY < 0) || (newY >= this.height)) {
			throw new IllegalArgumentException(BoundsText
					.decode("")
					+ y
					+ BoundsTextSuffix
							.decode("")
					+ this.minY
					+ BoundsText
							.decode("")
					+ this.maxY
					+ BoundsTextSuffix
							.decode(""));
		}

		// getPixel receives offsets that start at 0: x 3 in a region whose minX is 2 becomes 1.
		return getPixel(newX, newY);
	}

	public final int getMinY() {
		return this.minY;
	}

	public int getWidth() {
		return this.maxX - this.minX + 1;
	}

	public int getHeight() {
		return this.maxY - this.minY + 1;
	}

	public final boolean contains(int x, int y) {
		return (this.minX <= x) && (this.maxX >= x) && (this.minY <= y)
				&& (this.maxY >= y);
	}

	public final int getMaxX() {
		return this.maxX;
	}
}
