package unnamed;

/**
 * A record that holds a single short value.
 */
public final class ShortRecord extends SizedBlock{

    public static final short TYPE_ID = (short) 0x1001;

    private short value;

    /**
     * creates a new tag with the value 0.
     */
    public ShortRecord() {
    	// empty constructor
    }
    
    /**
     * creates a tag from a {@link DataReader}.
     * @param src the datasource to read the contents of this tag.
     */
    public ShortRecord(final DataReader src) {
        super();
        value = src.readShort();
    }

    /**
     * returns 0x1001.
     * @return {@inheritDoc}
     */
    @Override
    public short getTag() {
        return TYPE_ID;
    }

    /**
     * writes this tag to a {@link DataSink}.
     * @param sink the <code>DataSink</code> to write this <code>Tag</code> content into
     */
    @Override
    public void writeBody(final DataSink sink) {
    	sink.writeShortValue(value);
    }

    /**
     * returns a string representation of this <code>ShortRecord</code>
     * showing the value of this tag.
     *
     * @return {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append(StringTable.decodeString(""));
        ret.append(ErrorMessages3.unscramble(""))
                .append(StringTable.decodeString(""))
                .append(HexDump.shortToHex(getValue())).append(ErrorMessages3.unscramble(""))
                .append(getValue()).append(StringTable.decodeString(""));
        ret.append(System.getProperty(ErrorMessages3.unscramble("")));
        ret.append(StringTable.decodeString(""));
        return ret.toString();
    }

    @Override
    public int getBodyLength() {
        return 1 * Short.SIZE / Byte.SIZE;
    }

    /**
	 * @return the value
	 */
	public short getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(short value) {
		this.value = value;
	}

	@Override
	public Object clone() {
    	final ShortRecord ret = new ShortRecord();
    	ret.value = value;
    	return ret;
    }

}
