package unnamed;

/**
 * A wrapper for the primitive <code>boolean</code> type.
 *
 */
public final class BooleanValue2 extends ValueBase 
{
	private static final BooleanValue2 FALSE_VALUE = new BooleanValue2(false);
	private static final BooleanValue2 TRUE_VALUE = new BooleanValue2(true);

	public static BooleanValue2 valueOf(final boolean value) 
	{
		return (value) ? TRUE_VALUE : FALSE_VALUE;
	}

	private BooleanValue2(final boolean value) 
	{
		this.value = value;
	}

	public boolean booleanValue() 
	{
		return value;
	}

	/**
	 * Returns the constant denoting this class' type.
	 */
	@Override
	public int getTypeId() 
	{
		return TYPE_ID;
	}

	/**
	 * A textual description of the value.
	 */
	@Override
	public String describe() 
	{
		return value ? Labels.text("") : Captions.text("");
	}

	/**
	 * Reads a value using the specified input.
	 * 
	 * @param context
	 *            the input stream reader
	 */
	public static BooleanValue2 read(final Input2 context) 
	{
		return BooleanValue2.valueOf(context.readByte() == 1);
	}

	/**
	 * Writes the stored value using the specified stream.
	 * 
	 * @param context
	 *            the output stream
	 */
	@Override
	public void writeTo(final DataSink context) 
	{
		context.writeByteValue(TAG + getTagModifier());
		context.writeByteValue(value ? 1 : 0);
	}

	/**
	 * The tag reserved for sequence values of this type.
	 */
	public static final byte TAG = 0x01 + 0x1c;

	/**
	 * The constant denoting this class' type.
	 */
	public static final int TYPE_ID = 0x01 + 0x01;

	private final boolean value;

}
