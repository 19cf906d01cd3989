/*
 * Represents a fixed-size tagged header block of six short fields: major and minor version, flags,
 * reserved, length and checksum. The DataReader constructor and writeBody use the same field
 * order, so a block keeps its values when written and read back. getBodyLength reports 12, two
 * bytes for each of the six shorts. toString renders each field in hex between label strings, and
 * clone copies all six fields into a fresh instance.
 */
package unnamed;

import com.twelvemonkeys.planted.StringUtil;

public final class ImageHeaderSegment extends SizedBlock {
    private short length;
    private short majorVersion;
    private short flags;
    private short reserved;
    private short minorVersion;

    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(StringUtil.l_3(""));
        result.append(FieldTextPool.decodeString("")).append(HexDump.intToHex(majorVersion))
                .append('\n');

        result.append(StringUtil.l_3(""))
                .append(HexDump.intToHex(minorVersion)).append('\n');
        result.append(FieldTextPool.decodeString("")).append(HexDump.intToHex(flags)).append('\n');
        result.append(StringUtil.l_3(""))
                .append(HexDump.intToHex(reserved)).append('\n');
        result.append(FieldTextPool.decodeString("")).append(HexDump.intToHex(length)).append('\n');
        result.append(StringUtil.l_3("")).append(HexDump.intToHex(checksum)).append('\n');
        result.append(FieldTextPool.decodeString(""));

        return result.toString();
    }

    /**
     * Leaves every field at zero; clone relies on it before copying the fields across.
     */
    public ImageHeaderSegment() {
    }

    @Override
    public void writeBody(DataSink writer) {
        // This order must match the reading constructor; swapping two writes without the matching
        // reads shifts every later field.
        writer.writeShortValue(majorVersion);
        writer.writeShortValue(minorVersion);
        writer.writeShortValue(flags);
        writer.writeShortValue(reserved);
        writer.writeShortValue(length);
        writer.writeShortValue(checksum);
    }

    @Override
    public int getBodyLength() {
        return 12;
    }

    @Override
    public ImageHeaderSegment clone() {
        ImageHeaderSegment theClone = new ImageHeaderSegment();

        theClone.majorVersion = this.majorVersion;
        theClone.minorVersion = this.minorVersion;
        theClone.flags = this.flags;
        theClone.reserved = this.reserved;
        theClone.length = this.length;
        theClone.checksum = this.checksum;

        return theClone;
    }

    @Override
    public short getTag() {
        return TAG_ID;
    }

    public ImageHeaderSegment(DataReader reader) {
        majorVersion = reader.readShort();
        minorVersion = reader.readShort();
        flags = reader.readShort();
        reserved = reader.readShort();
        length = reader.readShort();
        checksum = reader.readShort();
    }

    public static final short TAG_ID = 2130;
    private short checksum;
}
