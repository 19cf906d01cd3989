package unnamed;

import com.twelvemonkeys.planted.DiscreteAlphaIndexColorModel;

/**
 * An element made of a kind byte, whose bits select its meaning, and a 16 bit
 * value. Elements of the bit 4 kind also carry a table of values and an index.
 */
public final class Attributes extends EncodedElement
{
	/** The length of the fixed part of an element in bytes. */
	private static final int HEADER_SIZE = 4;

	/** The tag of an attribute field. */
	public static final byte TAG = 0x19;

 
	/** The mask used for setting and getting the first bit of the kind. */
	private final static BitMask BIT_1 = FlagMaskFactory.create(0x01);

	/** The mask used for setting and getting the second bit of the kind. */
	private final static BitMask BIT_2 = FlagMaskFactory.create(0x02);

	/** The mask used for setting and getting the third bit of the kind. */
	private final static BitMask BIT_4 = FlagMaskFactory.create(0x04);

	/** The mask used for setting and getting the fourth bit of the kind. */
	private final static BitMask BIT_8 = FlagMaskFactory.create(0x08);

	/** The mask used for setting and getting the fifth bit of the kind. */
	private final static BitMask BIT_16 = FlagMaskFactory.create(0x10);

	/** The mask used for setting and getting the sixth bit of the kind. */
	private final static BitMask BIT_32 = FlagMaskFactory.create(0x20);

	/** The mask used for setting and getting the seventh bit of the kind. */
	private final static BitMask BIT_64 = FlagMaskFactory.create(0x40);

	/**
	 * An attribute field of the fifth-bit kind with a value of 0.
	 */
	public final static Attributes DEFAULT = new Attributes(
		16, 0, null, -1
	);

	/** The kind of the data field. */
	private final byte kind;

	/** The first two bytes to store. */
	private final short value;

	/** Some bytes to store. */
	private final int[] values;

	/** An index to store. */
	private final int index;

	/**
	 * Static factory method for creating an <code>Attributes</code> object
	 * of the fifth-bit kind with a value of 0.
	 *
	 * @return a new <code>Attributes</code> instance
	 */
	public static Attributes empty() {
		return new Attributes(BIT_16.setMask(0x00), 0, null, -1);
	}

	/**
	 * Static factory method for creating an <code>Attributes</code> object
	 * of the fourth-bit kind.
	 *
	 * @param dataSize
	 *           the value to store
	 * @return an <code>Attributes</code> object containing only the value
	 */
	public static Attributes ofSize(final int dataSize) {
		return new Attributes(BIT_8.setMask(0x00), dataSize, null, -1);
	}

	/**
	 * Static factory method for creating an <code>Attributes</code> object
	 * of the second-bit kind.
	 *
	 * @param tag
	 *           the value to store
	 * @return an <code>Attributes</code> object containing only the value
	 */
	public static Attributes ofTag(final int tag) {
		return new Attributes(BIT_2.setMask(0x00), tag, null, -1);
	}

	/**
	 * Static factory method for creating an <code>Attributes</code> object
	 * of the seventh-bit kind, storing the low byte of <code>length</code>
	 * in the low byte and <code>tag</code> in the high byte of the value.
	 *
	 * @param length
	 *           the value for the low byte
	 * @param tag
	 *           the value for the high byte
	 * @return an <code>Attributes</code> object containing the combined value
	 */
	public static Attributes ofTagAndValue(final int length, final int tag) {
		final int combined = (length & 0xFF) | (tag << 8 & 0xFFFF);
		return new Attributes(BIT_64.setMask(0x00), combined, null, -1);
	}

	/**
	 * Constructs an <code>Attributes</code> object. No validation is done.
	 */
	private Attributes(
		final int kind,
		final int value,
		final int[] values,
		final int index
	)
	{
		this.kind = (byte)(kind & 0xFF);
		this.value = (short)(value & 0xFFFF);
		this.values = values;
		this.index = index;
	}

	/**
	 * Constructs an <code>Attributes</code> object from an input. For the
	 * third-bit kind the value is the number of table entries that follow,
	 * followed by the index.
	 */
	public Attributes(final Input2 input)
	{
		kind = input.readByte();
		value = input.readShort();

		if (isBit4()) {
			final int count = value & 0xFFFF;
			final int[] vals = new int[count];
			for (int i = 0; i < vals.length; ++i) {
				vals[i] = input.readUnsignedShort();
			}
			this.values = vals;
			this.index = input.readUnsignedShort();
		}
		else {
			values = null;
			index = -1;
		}
	}

	/**
	 * Writes the object to the specified data sink.
	 *
	 * @param dataSink the data sink used for writing
	 */
	@Override
	public final void write(final DataSink dataSink) {
		dataSink.writeByteValue(TAG + getTypeOffset());
		dataSink.writeByteValue(kind);
		dataSink.writeShortValue(value);

		if (values != null) {
			final int[] vals = values;

			for (int i = 0; i < vals.length; ++i) {
				dataSink.writeShortValue(vals[i]);
			}
			dataSink.writeShortValue(index);
		}
	}

	/**
	 * Returns the total size of the element in bytes, including the
	 * table of values and the index if present.
	 *
	 * @return the total size of the element
	 */
	@Override
	public final int getSize() {
		return values != null
			? HEADER_SIZE + (values.length + 1) * 2
			: HEADER_SIZE;
	}

	/**
	 * Returns the count of this object.
	 *
	 * @return the count of this object.
	 */
	public int getCount()
	{
		return 1;
	}

	/**
	 * Returns whether the first bit of the kind is set.
	 *
	 * @return <code>true</code> if set, else <code>false</code>.
	 */
	public final boolean isBit1() {
		return BIT_1.intersects((int) kind);
	}

	/**
	 * Returns whether the second bit of the kind is set.
	 *
	 * @return <code>true</code> if set, else <code>false</code>.
	 */
	public final boolean isBit2() {
		return BIT_2.intersects((int) kind);
	}

	/**
	 * Returns whether the third bit of the kind is set.
	 *
	 * @return <code>true</code> if set, else <code>false</code>.
	 */
	public final boolean isBit4() {
		return BIT_4.intersects((int) kind);
	}

	/**
	 * Returns whether the fourth bit of the kind is set.
	 *
	 * @return <code>true</code> if set, else <code>false</code>.
	 */
	public final boolean isBit8() {
		return BIT_8.intersects((int) kind);
	}

	/**
	 * Returns whether the fifth bit of the kind is set.
	 *
	 * @return <code>true</code> if set, else <code>false</code>.
	 */
	public final boolean isBit16() {
		return BIT_16.intersects((int) kind);
	}

	/**
	 * Returns whether the sixth bit of the kind is set.
	 *
	 * @return <code>true</code> if set, else <code>false</code>.
	 */
	private boolean isBit32() {
		return BIT_32.intersects((int) kind);
	}

	/**
	 * Returns whether the seventh bit of the kind is set.
	 *
	 * @return <code>true</code> if set, else <code>false</code>.
	 */
	public final boolean isBit64() {
		return BIT_64.intersects((int) kind);
	}

	/**
	 * Returns the integer value.
	 *
	 * @return the integer value
	 */
	public short getValue() {
		return value;
	}

	/**
	 * Returns a copy of the table of values.
	 * @return a copy of the table of values
	 */
	public int[] getValues()
	{
		return (int[]) values.clone();
	}

	/**
	 * Returns the stored index.
	 * @return the stored index
	 * @throws IllegalStateException if there is no table of values
	 */
	public int getIndex()
	{
		if (values == null) {
			throw new IllegalStateException(com.drew.metadata.jpeg.nUl.l(""));

		}
		return index;
	}

	/**
	 * Returns -1.
	 * @return -1
	 */
	public int getNoIndex()
	{
		return -1;
	}

	/**
	 * Returns the label for the kind of this element.
	 *
	 * @return the label for the kind of this element
	 */
	@Override
	public String getLabel()
	{
		if (isBit1()) {
			return com.drew.metadata.jpeg.nUl.l("");
		}
		else if (isBit2()) {
			return "";

		}
		else if (isBit4()) {
			return DiscreteAlphaIndexColorModel.l("");
		}
		else if (isBit8()) {
			return "";

		}
		else if (isBit16()) {
			return com.drew.metadata.jpeg.nUl.l("");
		}
		else if (isBit32()) {
			return DiscreteAlphaIndexColorModel.l("");
		}
		else if (isBit64()) {
			return "";

		}
		return com.drew.metadata.jpeg.nUl.l("");
	}

	/**
	 * Formats the first given word according to the kind of this element.
	 * @param word the words to format; only the first one is used
	 */
	public String format(final String[] word)
	{
		if (isBit64()) {
			return word[0];

		}
		else if (isBit2()) {
			return getLabel() + com.drew.metadata.jpeg.nUl.l("") + word[0]
				+ DiscreteAlphaIndexColorModel.l("");
		}
		else if (isBit8()) {
			return getLabel() + word[0];

		}
		return getLabel() + com.drew.metadata.jpeg.nUl.l("") + word[0]
			+ DiscreteAlphaIndexColorModel.l("");
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString()
	{
		final StringBuffer sb = new StringBuffer(0x40);
		sb.append(getClass().getName()).append(
				DiscreteAlphaIndexColorModel.l(""));
		if (isBit1()) {
			sb.append(com.drew.metadata.jpeg.nUl.l(""));
		}
		if (isBit64()) {
			sb.append(DiscreteAlphaIndexColorModel.l("")).append(
					value >> 8 & 0xFF);
			sb.append(com.drew.metadata.jpeg.nUl.l("")).append(
					value & 0xFF).append(
					DiscreteAlphaIndexColorModel.l(""));
		}
		if (isBit2()) {
			sb.append(com.drew.metadata.jpeg.nUl.l("")).append(
					value);
		}
		else if (isBit4()) {
			sb.append(DiscreteAlphaIndexColorModel.l("")).append(
					value);

		}
		else if (isBit8()) {
			sb.append(com.drew.metadata.jpeg.nUl.l("")).append(
					value);

		}
		else if (isBit16()) {
			sb.append(DiscreteAlphaIndexColorModel.l(""));

		}
		else if (isBit32()) {
			sb.append(com.drew.metadata.jpeg.nUl.l(""));

		}
		sb.append(DiscreteAlphaIndexColorModel.l(""));
		return sb.toString();
	}
}
