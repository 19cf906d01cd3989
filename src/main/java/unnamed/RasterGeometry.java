/*
 * Declares the operations of a grid addressed by x and y coordinates and by rows. It covers sizing
 * and reset; lookups of cells, values, offsets and indices; and per-row starts, ends, widths and
 * counts.
 */
package unnamed;

import java.awt.Point;

public interface RasterGeometry {
	public abstract void setSize(int x, int y);

	public abstract int getCapacity();

	public abstract Cell getCellAt(int x, int y);

	public abstract int getValueAt(int localSize, int indexH);

	public abstract int getSize();

	public abstract int getLastIndex();

	public abstract int getDepth();

	public abstract int getMarker();

	public abstract int getRowStart(int aLevel);

	public abstract int getRowFrom(int index);

	public abstract int getIndexFrom(int i, int j, int k);

	public abstract int getSegmentStart(int row);

	public abstract int getSegmentEnd(int row);

	public abstract int getStride(int component, int index);

	/**
	 * Both point conversions take and return java.awt.Point, so coordinates on either side of the
	 * mapping are integers.
	 */
	public abstract Point inversePoint(final Point coord);

	public abstract Point transformPoint(final Point location);

	public abstract int computeOffset(int row);

	public abstract int computeIndex(int s, int t, int out);

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract int getSize(int row);

	public abstract int getRowCount(int row);

	public abstract int getWidthOf(int row);

	public abstract void reset();

	public abstract int getOffsetAt(int x, int y);

	public abstract int getIndexAt(int x, int y);
}
