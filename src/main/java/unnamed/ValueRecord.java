/*
 * Record holding one int, read from a DataReader after the base fields and written back with
 * writeInt; getSize reports 4 for it. getScaledValue converts the raw int through
 * PackedValueDecoder, and describe appends that converted number. clone copies the base fields
 * through copyBaseTo, then the int.
 */
package unnamed;

public final class ValueRecord extends SerializableValue {
    public static final short KIND_THREE = 0x03;
    public static final short KIND_TWO = 0x02;
    public static final short KIND_ONE = 0x01;
    public static final short KIND_ZERO = 0x00;
    public static final short TYPE_CODE = 0x27e;
    private int value;

    /**
     * Used only by clone, which fills every field itself.
     */
    private ValueRecord() {
    }

    @Override
    public Object clone() {
        ValueRecord clone = new ValueRecord();
        copyBaseTo(clone);

        clone.value = value;

        return clone;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String getName() {
        return SeparatorDecoder.decode("");
    }

    @Override
    public int getSize() {
        return 4;
    }

    public ValueRecord(DataReader input) {
        super(input);
        value = input.read();
    }

    public double getScaledValue() {
        return PackedValueDecoder.decode(value);
    }

    @Override
    public void describe(StringBuilder sb) {
        sb.append(Strings3.decode("")).append(getScaledValue());
    }

    @Override
    public void writeTo(DataSink output) {
        output.writeInt(value);
    }
}
