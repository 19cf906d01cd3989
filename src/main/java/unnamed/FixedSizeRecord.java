/*
 * A record holding a reserved int and a value, either read from an Input2 or built from a value
 * alone. It is written back as a size byte, the int, then the value as a short, and it reports
 * type code 7 and flag byte 0x20.
 */
package unnamed;

public final class FixedSizeRecord extends CodeAttribute {

    public static final short BASE_SIZE = 38;

    private final int reserved;
    private final int value;

    private static final int TYPE_CODE = 7;

    public FixedSizeRecord(final Input2 input) {
        reserved = input.readInt();
        value = input.readShort();
    }

    /**
     * Building from a value alone leaves reserved at zero.
     */
    public FixedSizeRecord(final int value) {
        reserved = 0;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void writeTo(DataSink dest) {
        // The leading byte is BASE_SIZE plus the inherited getLength(); for example, a length of 4
        // writes 42.
        dest.writeByteValue(BASE_SIZE + getLength());
        dest.writeInt(reserved);
        dest.writeShortValue(value);
    }

    @Override
    public byte getFlags() {
        return (byte) (0x20);
    }

    @Override
    public int getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public final String toString() {
        int initialBufferSize = 64;
        StringBuffer sb = new StringBuffer(initialBufferSize);
        sb.append(getClass().getName()).append(RecordStrings.decode(""));
        sb.append(value);
        sb.append(jj2000.j2k.nuL.l(""));
        return sb.toString();
    }
}
