package unnamed;

/**
 * A record whose body contains either 1 or 0, indicating a {@code true} or
 * {@code false} value, respectively.
 * 
 */
public final class BooleanValueRecord extends SizedBlock {
	public static final short TYPE_CODE = 0x2b;
	private short value;

	/**
	 * Constructor.
	 * 
	 * @param dis
	 *            The reader containing the body.
	 */
	public BooleanValueRecord(DataReader dis) {
		super();
		value = dis.readShort();
	}

	@Override
	public int getBodyLength() {
		return 2;
	}

	@Override
	public short getTag() {
		return TYPE_CODE;
	}

	/**
	 * Constructor creating an instance for writing.
	 */
	public BooleanValueRecord() {
		super();
	}

	/**
	 * Sets the value of this record: {@code 1} if {@code param0} is
	 * {@code true}, otherwise {@code 0}.
	 * 
	 */
	public void setValue(boolean param0) {
		if (param0) {
			this.value = 1;
		} else {
			this.value = 0;
		}
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append(RecordText.decode((Object) ""));
		buf.append(FieldText.decode("")).append(getValue()).append("\n");
		buf.append(RecordText.decode((Object) ""));

		return buf.toString();
	}

	/** Returns the value. */
	public boolean getValue() {
		return value == 1;
	}

	@Override
	public void writeBody(DataSink dos) {
		dos.writeShortValue(value);
	}

	@Override
	public Object clone() {
		BooleanValueRecord result = new BooleanValueRecord();
		result.value = value;
		return result;
	}
}
