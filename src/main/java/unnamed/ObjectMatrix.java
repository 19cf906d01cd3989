/*
 * Stores a grid of arbitrary cell values in one flat row-major array and serializes it in two
 * pieces: writeTo emits a header with the type code, origin and tag, while encodeTo emits the
 * dimensions and the cell payload through ValueCodec. index maps a (column, row) pair to its array
 * slot and is shared by construction, text output and conversion back to a 2D array, so columns
 * and rows must be set before any of those run.
 */
package unnamed;

/**
 * A rectangular matrix of arbitrary values.
 */
public final class ObjectMatrix extends Item2
{

	private static final int DEFAULT_VERSION = 7;


	public static final byte TYPE_CODE = 32;

	public static final int ELEMENT_BYTES = 8;

	private final int tag;

	private final int columns;

	private final Object[] cells;

	private final int rows;

	private final int originY;

	private final int originX;

	/**
	 * Row-major offset that rejects out-of-range coordinates; with 3 columns, column 1 of row 2
	 * maps to 2*3+1 = 7.
	 */
	public int index(int column, int row)
	{
		if (column < 0 || column >= columns)
		{
			throw new IllegalArgumentException(StreamPumper.unscramble("") + column
					+ StringUtils.unscramble((Object) "") + (columns - 1) + StreamPumper.unscramble(""));
		}
		if (row < 0 || row >= rows)
		{
			throw new IllegalArgumentException(StringUtils.unscramble((Object) "") + row + StreamPumper.unscramble("")
					+ (rows - 1) + StringUtils.unscramble((Object) ""));
		}
		return row * columns + column;
	}

	@Override
	public void writeTo(DataSink ostream5)
	{
		// The type code plus the mode value goes out as one byte, then origin x as an int, origin
		// y as a short and the tag as a byte.
		ostream5.writeByteValue(ObjectMatrix.TYPE_CODE + getModeValue());
		ostream5.writeInt(originX);
		ostream5.writeShortValue(originY);
		ostream5.writeByteValue(tag);
	}

	/**
	 * Returns the cell values as compact text, row by row.
	 */
	@Override
	public String getName3()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("");
		for (int row = 0; row < getRows(); row++)
		{
			if (row > 0)
			{
				buf.append(StreamPumper.unscramble(""));
			}
			for (int col = 0; col < getColumns(); col++)
			{
				if (col > 0)
				{
					buf.append("");
				}
				Object value = cells[index(col, row)];
				buf.append(formatCell(value));
			}
		}
		buf.append("");
		return buf.toString();
	}

	/**
	 * Returns a string representation of this matrix with its row and column
	 * counts followed by its cells.
	 * 
	 * @return a string representation of this matrix
	 */
	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer(StreamPumper.unscramble(""));
		buf.append(StringUtils.unscramble((Object) "")).append(getRows()).append("\n");
		buf.append(StreamPumper.unscramble("")).append(getColumns()).append("\n");
		// getName3 reads cells directly, so a matrix without cells is described by fixed text
		// instead.
		if (cells == null)
		{
			buf.append(StringUtils.unscramble((Object) ""));
		}
		else
		{
			buf.append("  ").append(getName3());
		}
		return buf.toString();
	}

	public int encodeTo(DataSink outputStream)
	{
		// Dimensions are stored minus one, so a 4 by 2 matrix writes 3 and 1; the returned 3
		// counts this one-byte and two-byte header.
		outputStream.writeByteValue(columns - 1);
		outputStream.writeShortValue(rows - 1);
		ValueCodec.writeAll(outputStream, cells);
		return 3 + ValueCodec.totalSize(cells);
	}

	/**
	 * Returns the number of rows in this matrix.
	 * 
	 * @return row count
	 */
	public int getRows()
	{
		return rows;
	}

	public ObjectMatrix(int r, int t, int e, int columns, int rows, Object[] cells)
	{
		originX = r;
		originY = t;
		tag = e;
		this.columns = columns;
		this.rows = rows;
		this.cells = cells;
	}

	public ObjectMatrix(Object[][] data)
	{
		final int columns = data[0].length;
		final int rows = data.length;
		// columns and rows are assigned before the loop because index reads them; the width comes
		// from the first row, so every row must be at least that long.
		this.columns = (short) columns;
		this.rows = (short) rows;
		Object[] m3 = new Object[this.columns * this.rows];
		for (int y = 0; y < rows; y++)
		{
			Object[] rowz = data[y];
			for (int x = 0; x < columns; x++)
			{
				m3[index(x, y)] = rowz[x];
			}
		}
		this.cells = m3;
		originX = 0;
		originY = 0;
		tag = 0;
	}

	public int getColumns()
	{
		return columns;
	}


	@Override
	public int getSize()
	{
		return 3 + 8 + ValueCodec.totalSize(cells);
	}

	@Override
	public boolean isTerminal()
	{
		return false;
	}

	@Override
	public byte getOpcodeSize()
	{
		return 64;
	}

	private static String formatCell(Object value)
	{
		// Null cells are rejected; strings, doubles, booleans and Printable values each get their
		// own text, and any other type raises IllegalArgumentException naming its class.
		if (value == null)
		{
			throw new RuntimeException(StringUtils.unscramble((Object) ""));
		}
		if (value instanceof String)
		{
			return "" + (String) value + "";
		}
		if (value instanceof Double)
		{
			return DoubleFormatter.format(((Double) value).doubleValue());
		}
		if (value instanceof Boolean)
		{
			return (((Boolean) value).booleanValue() ? StreamPumper.unscramble("") : StringUtils.unscramble((Object) ""));
		}
		if (value instanceof Printable)
		{
			return ((Printable) value).asString();
		}
		throw new IllegalArgumentException(
				StreamPumper.unscramble("") + value.getClass().getName() + StringUtils.unscramble((Object) "")
		);
	}

	public Object[][] toArray2D()
	{
		if (cells == null)
		{
			throw new IllegalStateException(StringUtils.unscramble((Object) ""));
		}
		Object[][] data = new Object[rows][columns];
		for (int y = 0; y < rows; y++)
		{
			Object[] rowData = data[y];
			for (int x = 0; x < columns; x++)
			{
				rowData[x] = cells[index(x, y)];
			}
		}
		return data;
	}
}
