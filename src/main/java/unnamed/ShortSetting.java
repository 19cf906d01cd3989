/*
 * Holds one 16-bit value tagged 0x22 whose body is exactly the two bytes writeBody emits; it is
 * built empty and filled with setValue, or read straight from a DataReader.
 */
package unnamed;

/**
 * A single 16-bit setting value with type code 0x22.
 */
public final class ShortSetting extends SizedBlock
{
	private short value;

	public static final short TYPE_CODE = 0x22;

	public ShortSetting()
	{
		super();
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(EntryList2.unscrambleString(""));
		// getValue is widened to int for hex output, so a negative value such as -1 prints as
		// ffffffff.
		buf.append(ColorTriple.reverseString("")).append(Integer.toHexString(getValue())).append("\n");
		buf.append(EntryList2.unscrambleString(""));
		return buf.toString();
	}

	@Override
	public void writeBody(DataSink ostream5)
	{
		ostream5.writeShortValue(getValue());
	}

	public void setValue(short value)
	{
		this.value = value;
	}

	@Override
	public short getTag()
	{
		return TYPE_CODE;
	}

	public ShortSetting(DataReader dataReader)
	{
		value = dataReader.readShort();
	}

	public short getValue()
	{
		return value;
	}

	@Override
	public int getBodyLength()
	{
		return 2;
	}
}
