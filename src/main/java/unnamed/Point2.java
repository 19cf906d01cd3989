package unnamed;

/**
 * 2D integer point (x, y).
 */
public final class Point2 extends AbstractPoint
{
	private int x;

	private int y;

	public Point2(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns the y coordinate of this point.
	 */
	public int getY()
	{
		return y;
	}

	/**
	 * Returns the x coordinate of this point.
	 */
	public int getX()
	{
		return x;
	}
}
