/*
 * Abstract base for image writers that take their size from a TableWriter and build tile component
 * blocks from it, leaving four hooks for subclasses. transform asks the source for a block, then
 * lets the subclass adjust it using the same second argument. A static factory returns a
 * DefaultImageWriter, and a 3-by-4 table of labels is built once when the class loads.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

public abstract class ImageWriterBase extends BaseCodec implements TileSource2 {

	public TableWriter source;
	private static final String[][] labels;
	public static final char marker = 'Q';

	/**
	 * Width and height are the source's origin X and Y values.
	 */
	public int getWidth() {
		return source.getOriginX();
	}

	public int getHeight() {
		return source.getOriginY();
	}

	public abstract boolean isAllowed(int pixel, int other);

	public abstract void adjust(TileComponentInfo block, int param);

	public abstract int compute(int param, int paramB);

	public abstract int resolve(int param);

	public ImageWriterBase(TableWriter source) {
		super(source);
		this.source = source;
	}

	public TileComponentInfo transform(int param, int paramB) {
		// The block is created by the source first, so adjust always receives a block the source
		// built.
		TileComponentInfo block = source.createBlock(param, paramB);
		adjust(block, paramB);
		return block;
	}

	static {
		final String[][] ptr = new String[3][4];
		ptr[0][0] = MessagePrefix.decode("");
		ptr[0][1] = StringTableF.decode("");
		ptr[0][2] = MessagePrefix.decode("");
		ptr[0][3] = null;
		ptr[1][0] = StringTableF.decode("");
		ptr[1][1] = MessagePrefix.decode("");
		ptr[1][2] = StringTableF.decode("");
		ptr[1][3] = "";
		ptr[2][0] = MessagePrefix.decode("");
		ptr[2][1] = StringTableF.decode("");
		ptr[2][2] = MessagePrefix.decode("");
		ptr[2][3] = "";
		labels = ptr;
	}

	public static ImageWriterBase create(TableWriter source, J2KImageWriteParamJava param) {
		return new DefaultImageWriter(source, param);
	}

	/**
	 * Returns the array itself, so any change a caller makes is seen by every later caller.
	 */
	public static String[][] getLabels() {
		return labels;
	}

}
