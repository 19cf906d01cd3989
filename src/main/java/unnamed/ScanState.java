/*
 * Mutable public record of a scan over a rectangle: start and end coordinates, step sizes, levels,
 * depth and mode. The constructor also creates tile and offset arrays sized by mode. toString
 * lists the coordinate pairs, the steps, levels and depth, but not mode.
 */
package unnamed;

public class ScanState {

	public int stepX;
	public int startY;
	public int levels;
	public Tile[][][] slots;
	public int[] offsets;
	public int stepY;
	public int depth;
	public int startX;
	public int endX;
	public int mode;
	public int endY;

	public String toString() {
		return new StringBuffer()
				.append(Labels3.decode(""))
				.append(startX)
				.append(Separator1.decode(""))
				.append(startY)
				.append(Labels3.decode(""))
				.append(endX)
				.append(Separator1.decode(""))
				.append(endY)
				.append(Labels3.decode(""))
				.append(stepX)
				.append(Separator1.decode(""))
				.append(stepY)
				.append(Labels3.decode(""))
				.append(levels)
				.append(Separator1.decode(""))
				.append(depth)
				.toString();
	}

	public ScanState(int mode, int startX, int startY, int endX, int endY, int stepX, int stepY, int levels, int depth) {
		this.mode = mode;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.stepX = stepX;
		this.stepY = stepY;
		this.levels = levels;
		this.depth = depth;
		// Mode 0 gets one slot and one offset, and any other mode, negatives included, gets four.
		// Only the outer dimension of slots is allocated, so its inner arrays start out null.
		if (mode == 0) {
			this.slots = new Tile[1][][];
			this.offsets = new int[1];
		} else {
			this.slots = new Tile[4][][];
			this.offsets = new int[4];
		}
	}
}
