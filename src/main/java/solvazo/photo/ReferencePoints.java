/*
 * Describes an area on an image as two corner points, x1,y1 and x2,y2, in fractions of the image,
 * plus a selected flag. New objects and reset() take the corners from the default reference values
 * in LRTSettings. The edge, size and centre getters use min and max, so callers get a normal
 * rectangle whichever corner was set first.
 */
package solvazo.photo;

import com.twelvemonkeys.image.GraphicsUtil;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import solvazo.settings.LRTSettings;

public class ReferencePoints
{
	/**
	 * The defaults are read from the settings each time an object is created, so later changes to
	 * the settings affect only objects made afterwards.
	 */
	private Float[] values = { LRTSettings.getInstance().defaultReferenceX1, LRTSettings.getInstance().defaultReferenceY1,
							   LRTSettings.getInstance().defaultReferenceX2, LRTSettings.getInstance().defaultReferenceY2};
	private boolean selected = false;

	/**
	 * The text is split on a separator; item 0 is skipped and items 1-4 become x1, y1, x2 and y2.
	 * Fewer than five items throws ArrayIndexOutOfBoundsException, and a non-numeric item throws
	 * NumberFormatException.
	 */
	public ReferencePoints(String text, boolean active)
	{
		String[] items = text.split(GraphicsUtil.l(""));

		values[ 0 ] = Float.parseFloat(items[ 1 ]);
		values[ 1 ] = Float.parseFloat(items[ 2 ]);
		values[ 2 ] = Float.parseFloat(items[ 3 ]);
		values[ 3 ] = Float.parseFloat(items[ 4 ]);

		selected = active;
	}

	public ReferencePoints(float x1, float y1, float x2, float y2, boolean selected)
	{
		values[ 0 ] = x1;
		values[ 1 ] = y1;
		values[ 2 ] = x2;
		values[ 3 ] = y2;

		this.selected = selected;
	}

	public ReferencePoints()
	{
	}

	public float getX1() {
		return values[ 0 ];
	}

	public void setX1(float x1) {
		this.values[ 0 ] = x1;
	}

	public float getY1() {
		return values[ 1 ];
	}

	public void setY1(float y1) {
		this.values[ 1 ] = y1;
	}

	public float getX2() {
		return values[ 2 ];
	}

	public void setX2(float x2) {
		this.values[ 2 ] = x2;
	}

	public float getY2() {
		return values[ 3 ];
	}

	public void setY2(float y2) {
		this.values[ 3 ] = y2;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void reset()
	{
		values[ 0 ] = LRTSettings.getInstance().defaultReferenceX1;
		values[ 1 ] = LRTSettings.getInstance().defaultReferenceY1;
		values[ 2 ] = LRTSettings.getInstance().defaultReferenceX2;
		values[ 3 ] = LRTSettings.getInstance().defaultReferenceY2;
		selected = false;
	}

	@Override
	public String toString()
	{
		return ""+getX1()+""+getY1()+""+getX2()+""+getY2()+""+isSelected();
	}

	public boolean sameAs(ReferencePoints other)
	{
		// Compares the four boxed Float corners element by element with Arrays.equals, together
		// with the flag.
		return Arrays.equals(other.getValues(), this.values ) && other.isSelected() == this.isSelected();
	}

	Float[] getValues()
	{
		// Returns the backing array itself, so writes through it change this object.
		return values;
	}

	public void setValue(int aInt, Float aFloat)
	{
		// The index must be 0-3 in the order x1, y1, x2, y2. Storing null makes the matching
		// getter throw when it unboxes the value.
		values[aInt] = aFloat;
	}

	/** The edges of the area, as fractions of the image, whichever corner was set first. */
	public float getLeft() {
		return Math.min(getX1(), getX2());
	}

	public float getRight() {
		return Math.max(getX1(), getX2());
	}

	public float getTop() {
		return Math.min(getY1(), getY2());
	}

	public float getBottom() {
		return Math.max(getY1(), getY2());
	}

	public float getX() {
		return getLeft();
	}

	public float getY() {
		return getTop();
	}

	/**
	 * For example, x1 0.8 and x2 0.2 give left 0.2, right 0.8 and width 0.6.
	 */
	public float getWidth() {
		return getRight() - getLeft();
	}

	public float getHeight() {
		return getBottom() - getTop();
	}

	/** Whether the area is smaller than the whole image. */
	public boolean isCropped() {
		// Uses an exact float comparison: corners (0,0) and (1,1) give false, while (0.1,0) and
		// (1,1) give width 0.9 and so true.
		return getWidth() != 1 || getHeight() != 1;
	}

	/** Whether the area was drawn from its end corner back to its start. */
	public boolean isFlipped() {
		// True when either axis runs backward, for example x1 0.7 with x2 0.3.
		return getX1() > getX2() || getY1() > getY2();
	}

	/**
	 * The rectangle is always normalised, with a non-negative width and height.
	 */
	public Rectangle2D.Float getCrop() {
		return new Rectangle2D.Float(getX(), getY(), getWidth(), getHeight());
	}

	public Point2D.Float getMidpoint() {
		return new Point2D.Float(getCenterX(), (getTop() + getBottom()) / 2);
	}

	public float getCenterX() {
		return (getLeft() + getRight()) / 2;
	}
}
