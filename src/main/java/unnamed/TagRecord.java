/*
 * Holds a record of type, length, count and a label, plus an optional trailing byte that the
 * reading constructor loads only when the label's encoded length is odd. Records are read from an
 * Input2, written to a DataSink, sized by computeSize and printed line by line by toString.
 */
package unnamed;

import solvazo.IconResources;

public class TagRecord {
    private int count;
    private Byte checksum;
    private String label;
    public static int FORMAT_VERSION = 2;
    private int type;
    public static int FLAG_NONE = 0;
    public static int FLAG_DEFAULT = 1;
    private int length;

    public int computeSize() {
        // The base of 6 covers type, length and count, which write emits as three two-byte shorts.
        int size = 6;
        size += StringCodec.encodedLength(label);
        // the padding byte is only present for odd-length labels
        if (checksum != null)
            size += this.checksum.byteValue();
        return size;
    }

    public void setLength(int length) {
        this.length = length;

    }

    @Override
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append(Headings.text(""));
        builder.append(IconResources.text("")).append(type).append('\n');
        builder.append(Headings.text("")).append(length).append('\n');
        builder.append(IconResources.text("")).append(count).append('\n');
        builder.append(Headings.text("")).append(label).append('\n');
        // The checksum line appears only when the byte is present.
        if (checksum != null) {
            builder.append(IconResources.text("")).append(checksum).append('\n');
        }
        builder.append(Headings.text(""));
        return builder.toString();
    }

    /**
     * Sets the field on the given record and returns the same value, so the call can sit inside an
     * expression.
     */
    public static int assignType(TagRecord ins, int type) {
        ins.type = type;
        return type;
    }

    public TagRecord(Input2 reader) {
        type = reader.readInt();
        length = reader.readInt();
        count = reader.readInt();
        label = StringCodec.readString(reader);

        // Whether the extra byte is read depends on the label just decoded, so the label must be
        // read first.
        if (StringCodec.encodedLength(label) % 2 != 0)
            checksum = reader.readByte();
    }


    public static int assignLength(TagRecord ins, int length) {
        ins.length = length;
        return length;
    }

    public void write(DataSink sink) {
        sink.writeShortValue(type);
        sink.writeShortValue(length);
        sink.writeShortValue(count);
        StringCodec.writeString(sink, this.label);
        // The extra byte is written only when it is present, which mirrors the read side.
        if (checksum != null)
            sink.writeByteValue(checksum.byteValue());
    }


    public void setType(int type) {
        this.type = type;
    }


    /**
     * Starts with an empty label and a checksum of zero rather than null, so write emits one
     * trailing byte for a default record.
     */
    public TagRecord() {
        this.label = "";
        this.checksum = Byte.valueOf((byte) 0);
    }
}
