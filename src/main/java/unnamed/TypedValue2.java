/*
 * Named attribute entry carrying an int value, with type code 7. write emits a prefix byte of 58
 * plus the type offset, then the value as a short, then the name. The Input2 constructor reads the
 * short and then the name, matching that layout after the prefix byte.
 */
package unnamed;

public final class TypedValue2
        extends CellRefToken
        implements ValueEntry,
        SerializableEntry {
    private static final int TYPE_CODE = 7;
    private int value;
    public static final byte PREFIX = 58;

    public TypedValue2(String attrName, int attrValue) {
        this(new MethodSignature2(attrName), attrValue);
    }

    @Override
    public void write(DataSink dataSink) {
        dataSink.writeByteValue(58 + this.getTypeOffset());
        dataSink.writeShortValue(this.getValue());
        this.writeName(dataSink);
    }

    public String format(FormatContext format) {
        return ValueFormatter.format(format, this.value, this.getName());
    }

    public TypedValue2(MethodSignature2 attribute, int attrValue) {
        super(attribute);
        this.setValue(attrValue);
    }

    /**
     * Expects the stream to sit just past the prefix byte, since it reads the value first.
     */
    public TypedValue2(Input2 dis) {
        this.value = dis.readShort();
        this.readFrom(dis);
    }

    public void setValue(int i) {
        this.value = i;
    }

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(this.getClass().getName());
        b.append(TripleValue.xorDecode(""));
        b.append(EntryText.decode("")).append(this.getValue());
        b.append(TripleValue.xorDecode(""));
        b.append(this.getName());
        b.append(EntryText.decode(""));
        return b.toString();
    }

    @Override
    public String getDescriptor() {
        // No descriptor exists for this entry; every call throws.
        throw new RuntimeException(TripleValue.xorDecode(""));
    }

    public int getValue() {
        return this.value;
    }

    public String getText() {
        return this.getName();
    }

    @Override
    public int getTypeCode() {
        return 7;
    }
}
