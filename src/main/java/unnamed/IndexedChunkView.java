/*
 * Pixels are fetched from the backing Region on each getRow call, with the column index fixed at
 * construction and the length taken from the region's height.
 */
package unnamed;

/**
 * View of one column of a region.
 */

public final class IndexedChunkView implements PixelSequence {

  private final int length;

	/** Index on the other axis */
	private final int fixedIndex;

	/** Region accessed through */
	private final Region backing;

	public Pixel getRow(int index) {
		// Only the upper bound is checked here; a negative index is passed on to the region.
		if(index >= length)
			throw new ArrayIndexOutOfBoundsException(CountingOutputStream.decodeString("") + index + RangeText.decode("") + (length - 1) + CountingOutputStream.decodeString(""));
		return backing.getPixel(index, fixedIndex);
	}

	public int size() {
		return length;
	}

	public IndexedChunkView(Region region, int index) {
		fixedIndex = index;
		int maxLength = region.getWidth() - 1;
		// The index must lie in 0 to width - 1; for a width of 10, an index of 10 is rejected.
		if(index < 0 || index > maxLength)
			throw new IllegalArgumentException(RangeText.decode("") + index + CountingOutputStream.decodeString("") + maxLength + RangeText.decode(""));
		backing = region;
		length = backing.getHeight();
	}
}
