/*
 * Abstract holder of four integer fields, x, height, width and depth, with plain getters and
 * setters. Subclasses decide isFilled and isClosed.
 */
package unnamed;

public abstract class Bounds
{
	public int x;
	public int height;
	public int width;
	public int depth;

	public void setDepth(int depth)
	{
		this.depth = depth;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public int getDepth()
	{
		return this.depth;
	}

	public abstract boolean isFilled();

	public void setWidth(int width)
	{
		this.width = width;
	}

	/**
	 * Arguments come in the order depth, x, height, width, which differs from the order the fields
	 * are declared in.
	 */
	public Bounds(int depth, int x, int height, int width)
	{
		this.x = x;
		this.depth = depth;
		this.height = height;
		this.width = width;
	}

	public Bounds()
	{

	}

	public void setX(int x)
	{
		this.x = x;
	}

	public int getWidth()
	{
		return this.width;
	}

	public int getX()
	{
		return this.x;
	}

	public int getHeight()
	{
		return this.height;
	}

	public abstract boolean isClosed();
}
