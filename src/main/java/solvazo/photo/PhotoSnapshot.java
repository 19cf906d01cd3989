package solvazo.photo;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A frame's reference area as it stood before a change, to see whether the change moved it.
 */
public class PhotoSnapshot {

	/**
	 * The snapshot keeps the references it is given; crop, midpoint and center must be non-null,
	 * since matches calls equals on them.
	 */
	private final Rectangle2D crop;
	private final Point2D midpoint;
	private final float centerX;
	private final Point2D center;
	private final boolean selected;

	public PhotoSnapshot(Rectangle2D crop, Point2D midpoint, float centerX, Point2D center, boolean selected) {
		this.crop = crop;
		this.midpoint = midpoint;
		this.centerX = centerX;
		this.center = center;
		this.selected = selected;
	}

	/** Whether the points still hold the area of the snapshot. */
	public boolean matches(ReferencePoints points) {
		// Null points never match; centerX is compared with ==, so a NaN centerX never matches.
		return points != null && crop.equals(points.getCrop()) && midpoint.equals(points.getMidpoint())
				&& centerX == points.getCenterX() && center.equals(points.getMidpoint()) && selected == points.isSelected();
	}
}
