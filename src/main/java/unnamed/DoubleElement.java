/*
 * A tagged element whose body is one 8-byte double: the reader constructor consumes one double,
 * writeBody writes it back, and getTag and getBodyLength report code 39 and length 8.
 */
package unnamed;

/**
 * <p>
 * A DoubleElement holds a double value, written as an 8 byte double.
 * </p>
 */
public final class DoubleElement extends SizedBlock implements TypedElement {
    private double value;

    public static final short TYPE_CODE = 39;

    @Override
    public short getTag() {
        return TYPE_CODE;
    }

    public DoubleElement() {

    }

    @Override
    public void writeBody(DataSink sink) {
        sink.writeDouble(value);
    }

    @Override
    public Object clone() {
        // Copies only value into a new instance; super.clone is not used.
        DoubleElement cloned = new DoubleElement();
        cloned.value = value;
        return cloned;
    }

    public DoubleElement(DataReader reader) {
        value = reader.readDouble();
    }

    @Override
    public int getBodyLength() {
        return 8;
    }

    /**
     * @return the value
     */
    public double getValue() {
        return value;
    }

    /**
     * @param value
     *            the value to set
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Assembles the text from decoded fixed pieces around getValue(), so it shows the value at
     * call time.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append( StringCodec.decode( "" ));
        sb.append(Messages4.decode((Object) "")).append(StringCodec.decode(""))
                .append(getValue()).append(Messages4.decode((Object) ""));
        sb.append(StringCodec.decode(""));
        return sb.toString();
    }

}
