/*
 * Node with a size, 100 by 100 unless set, and a pair of x and y integer arrays.
 */
package unnamed;

public class TextNode extends Node {
	public int width = 100;
	public int height = 100;
	public int[] xValues;
	public int[] yValues;
	
	public int[] getXValues() {
		return xValues;
	}

	public TextNode(Node parentNode , Bounds control_bounds) {
		super(parentNode, control_bounds);
	}

	public int[] getYValues() {
		return yValues;
	}

	public int getWidth() {
		return width;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Stores copies, so later changes to the caller's arrays don't reach this node. A null array
	 * fails in copyArray with NullPointerException.
	 */
	public void setValues(int[] xValues, int[] yValues) {
		this.xValues = copyArray(xValues);
		this.yValues = copyArray(yValues);
	}

	public int getHeight() {
		return height;
	}
	private int[] copyArray(int[] arr) {
		int[] newArr = new int[arr.length];
		for(int i=0; i<arr.length; i++) {
			newArr[i] = arr[i];
		}
		return newArr;
	}

}
