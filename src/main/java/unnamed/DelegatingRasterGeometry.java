/*
 * Wraps another RasterGeometry and forwards every shown query and update to it, so a subclass can
 * override only the methods it needs to change. The single piece of state added here is position,
 * which reset and setSize both set to the wrapped geometry's height after they pass the call on.
 * Calls that change size must therefore go through this wrapper, not straight to source, or
 * position falls out of step with getHeight.
 */
package unnamed;

import java.awt.Point;

public abstract class DelegatingRasterGeometry implements RasterGeometry{

	/**
	 * Public and updated only by reset and setSize; after either call it equals
	 * source.getHeight().
	 */
	public int position = 0;
	/**
	 * Public and not final, so swapping it redirects every forwarded call but leaves position at
	 * the old height until reset or setSize runs.
	 */
	public RasterGeometry source;

	public DelegatingRasterGeometry(RasterGeometry origin){
		this.source = origin;
	}

	@Override
	public void reset(){
		// The wrapped geometry resets first, so getHeight below reads its height after the reset.
		source.reset();
		position = getHeight();
	}

	@Override
	public Point transformPoint(Point coordinates){
		return source.transformPoint(coordinates);
	}

	@Override
	public Point inversePoint(Point coordinates){
		return source.inversePoint(coordinates);
	}

	@Override
	public void setSize(int newWidth, int newHeight){
		// Same order as reset: resize the source, then read its new height into position.
		source.setSize(newWidth, newHeight);
		position = getHeight();
	}

	@Override
	public int getOffsetAt(int x, int y){
		return this.source.getOffsetAt(x,y);
	}

	@Override
	public int computeOffset(int offset){
		return this.source.computeOffset(offset);
	}

	@Override
	public int getDepth(){
		return this.source.getDepth();
	}

	@Override
	public int getWidth(){
		return this.source.getWidth();
	}

	@Override
	public int getStride(int level, int count){
		return this.source.getStride(level, count);
	}

	@Override
	public int getSize(){
		return this.source.getSize();
	}

	@Override
	public int getCapacity(){
		return this.source.getCapacity();
	}

	@Override
	public int getHeight(){
		return this.source.getHeight();
	}

	@Override
	public int getSize(int level){
		return this.source.getSize(level);
	}

	@Override
	public int getIndexAt(int x, int y){
		return this.source.getIndexAt(x, y);
	}

	@Override
	public int getIndexFrom(int x1, int y1, int z1){
		return this.source.getIndexFrom(x1, y1, z1);
	}

	@Override
	public int getRowCount(int capacity2){
		return this.source.getRowCount(capacity2);
	}

	@Override
	public int computeIndex(int recordIndex, int z1, int z2){
		return this.source.computeIndex(recordIndex, z1, z2);
	}

	@Override
	public int getRowFrom(int rowId){
		return this.source.getRowFrom(rowId);
	}

	@Override
	public int getWidthOf(int recordIndex){
		return this.source.getWidthOf(recordIndex);
	}

	@Override
	public int getValueAt(int x, int y){
		return this.source.getValueAt(x, y);
	}

	@Override
	public int getRowStart(int rowId){
		return this.source.getRowStart(rowId);
	}

	@Override
	public int getLastIndex(){
		return this.source.getLastIndex();
	}

	@Override
	public int getSegmentEnd(int z){
		return this.source.getSegmentEnd(z);
	}

	@Override
	public int getSegmentStart(int z){
		return this.source.getSegmentStart(z);
	}

	@Override
	public int getMarker(){
		return this.source.getMarker();
	}
}
