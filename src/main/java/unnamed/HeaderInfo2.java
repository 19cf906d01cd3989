/*
 * Carries a short kind and four int values for the block tagged 4161, and reads and writes them in
 * one fixed order: kind, then the first through fourth value. writeBody and the DataReader
 * constructor must keep that order in step, and getBodyLength reports the size that layout
 * implies. clone copies all five fields into a fresh instance. toString prints each field in hex
 * and in decimal, with a separator looked up from the system properties.
 */
package unnamed;

/**
 * Block with tag 4161; its body is always 18 bytes long.
 */
public final class HeaderInfo2 extends SizedBlock {
    public static final short ZERO = 0;
    public static final short ONE = 1;
    public static final short TAG = 4161;
    /**
     * The first field in the body and the only short, so it takes two bytes.
     */
    private short kind;
    /**
     * Each of the four int fields takes four bytes in the body.
     */
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public int getFirstValue() {
        return this.firstValue;
    }

    @Override
    public int getBodyLength() {
        // Follows from the writeBody layout: 2 bytes for kind plus 4 × 4 bytes for the ints gives
        // 18. Change this together with writeBody and the reading constructor if a field is added.
        return 18;
    }

    @Override
    public Object clone() {
        // All five fields are primitives, so copying them one by one yields a copy that shares no
        // state with the original.
        HeaderInfo2 copy = new HeaderInfo2();
        copy.kind = this.kind;
        copy.firstValue = this.firstValue;
        copy.secondValue = this.secondValue;
        copy.thirdValue = this.thirdValue;
        copy.fourthValue = this.fourthValue;
        return copy;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Adapters.decode(""));
        // Each field line appends the value twice, first through HexDump and then in decimal.
        buffer.append(TextDecoderB.decode("")).append(Adapters.decode("")).append(HexDump.shortToHex(this.getKind())).append(TextDecoderB.decode("")).append(this.getKind()).append(Adapters.decode(""));
        // The separator comes from a system property whose key is decoded at run time; if the
        // property is absent, getProperty returns null and StringBuffer appends the text "null".
        buffer.append(System.getProperty(TextDecoderB.decode("")));
        buffer.append(Adapters.decode("")).append(TextDecoderB.decode("")).append(HexDump.intToHex(this.getFirstValue())).append(Adapters.decode("")).append(this.getFirstValue()).append(TextDecoderB.decode(""));
        buffer.append(System.getProperty(Adapters.decode("")));
        buffer.append(TextDecoderB.decode("")).append(Adapters.decode("")).append(HexDump.intToHex(this.getSecondValue())).append(TextDecoderB.decode("")).append(this.getSecondValue()).append(Adapters.decode(""));
        buffer.append(System.getProperty(TextDecoderB.decode("")));
        buffer.append(Adapters.decode("")).append(TextDecoderB.decode("")).append(HexDump.intToHex(this.getThirdValue())).append(Adapters.decode("")).append(this.getThirdValue()).append(TextDecoderB.decode(""));
        buffer.append(System.getProperty(Adapters.decode("")));
        buffer.append(TextDecoderB.decode("")).append(Adapters.decode("")).append(HexDump.intToHex(this.getFourthValue())).append(TextDecoderB.decode("")).append(this.getFourthValue()).append(Adapters.decode(""));
        buffer.append(System.getProperty(TextDecoderB.decode("")));
        buffer.append(Adapters.decode(""));
        return buffer.toString();
    }

    @Override
    public void writeBody(DataSink sink) {
        // This sequence is the body format; the DataReader constructor reads the same sequence, so
        // both must change together.
        sink.writeShortValue(this.kind);
        sink.writeInt(this.firstValue);
        sink.writeInt(this.secondValue);
        sink.writeInt(this.thirdValue);
        sink.writeInt(this.fourthValue);
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }

    @Override
    public short getTag() {
        return TAG;
    }

    public void setThirdValue(int thirdValue) {
        this.thirdValue = thirdValue;
    }

    public int getSecondValue() {
        return this.secondValue;
    }

    public void setFourthValue(int fourthValue) {
        this.fourthValue = fourthValue;
    }

    public int getThirdValue() {
        return this.thirdValue;
    }

    public void setKind(short kind) {
        this.kind = kind;
    }

    public short getKind() {
        return this.kind;
    }

    public int getFourthValue() {
        return this.fourthValue;
    }

    public HeaderInfo2() {
    }

    /**
     * Reads the fields in the order writeBody writes them, so an instance written and then read
     * back has equal fields.
     */
    public HeaderInfo2(DataReader reader) {
        this.kind = reader.readShort();
        this.firstValue = reader.readInt();
        this.secondValue = reader.readInt();
        this.thirdValue = reader.readInt();
        this.fourthValue = reader.readInt();
    }
}
