/*
 * Tree node carrying layout values (size, offset, width, height) and two short codes, precision
 * and dataType, with plain accessors. Several constants share values: MODE_FULL and PRIORITY_LAST
 * are both 7, and LEVEL_HIGH and LEVEL_MAX are both 4.
 */
package unnamed;

public class Leaf extends ShapeNode {
	public static final short MODE_FULL = 7;
	public static final short MODE_PARTIAL = 6;
	public static final short STATE_ACTIVE = 3;
	public static final short PRIORITY_LAST = 7;
	public static final short STATE_IDLE = 1;
	public static final short SECOND_PRIORITY = 2;
	public static final short PRIORITY_FIRST = 1;
	public static final short LEVEL_LOW = 2;
	public static final short LEVEL_MEDIUM = 3;
	public static final short LEVEL_HIGH = 4;
	public static final short LEVEL_MAX = 4;
	public int size;
	public short precision;
	public int offset;
	public short dataType;
	public int width;
	public int height;
	/**
	 * Starts as a StyleRun built from an empty string until setEntryValue replaces it.
	 */
	public StyleRun entryValue=new StyleRun("");

	public void setHeight(int height) {
		this.height = height;
	}

	public short getDataType() {
		return dataType;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getSize() {
		return size;
	}

	public void setPrecision(short precision) {
		this.precision = precision;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * The argument must be a StyleRun or the cast throws; an empty run gets one zero short so a
	 * stored run never has a zero read count.
	 */
	public void setEntryValue(StyleWriter entryValue) {
		StyleRun run = (StyleRun) entryValue;
		if (run.readCount() == 0) {
			run.writeShort((short) 0);
		}
		this.entryValue = run;
	}

	public int getOffset() {
		return offset;
	}

	public StyleRun getEntryValue() {
		return entryValue;
	}

	public short getPrecision() {
		return precision;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * New leaves start as MODE_PARTIAL nodes with precision PRIORITY_FIRST and dataType
	 * STATE_IDLE.
	 */
	public Leaf(final Node parent, final Bounds bounds) {
		super(parent, bounds);
		this.setNodeType(MODE_PARTIAL);
		this.precision = PRIORITY_FIRST;
		this.dataType = STATE_IDLE;
	}

}
