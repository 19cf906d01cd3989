/*
 * Models a record made of an 8-byte header and 36 bytes of fixed fields, optionally followed by a
 * nested record and a raw payload. The fixed fields are two version bytes, a 16-byte key, a
 * checksum, length, sequence, timestamp and four single-byte codes. read parses this layout from a
 * byte array and builds the nested record through the supplied factory whenever bytes follow the
 * fixed fields. write lays the same fields out again and notifies the visitor before and after.
 * getSize and both return values count 44 bytes plus the nested record and the payload. toString
 * and typeLabel give labelled text for the fields and for category codes.
 */
package unnamed;

public final class ResourceRecord extends Box3 {
    // Version bytes.
    private byte majorVersion;
    private byte minorVersion;

    // 16-byte key.
    private byte[] key;

    /**
     * Kept exactly as read. write copies it back and does not recompute it.
     */
    private short checksum;

    /**
     * Stored and written unchanged. It is separate from the record length that read takes from the
     * header and that write recomputes.
     */
    private int length;

    private int sequence;

    private int timestamp;

    private byte category;

    private byte flags;

    // Sub-type.
    private byte subtype;

    private byte flagBits;

    // Nested record, parsed when data follows the fixed fields.
    private StatusReader nestedRecord;

    // Payload.
    private byte[] payload;

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setCategory(byte category) {
        this.category = category;
    }

    public byte getCategory() {
        return category;
    }

    public byte getSubtype() {
        return subtype;
    }

    public void setSubtype(byte subtype) {
        this.subtype = subtype;
    }

    public byte getFlagBits() {
        return flagBits;
    }

    public void setFlagBits(byte flagBits) {
        this.flagBits = flagBits;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public byte[] getKey() {
        return key;
    }

    public void setNestedRecord(StatusReader nestedRecord) {
        this.nestedRecord = nestedRecord;
    }

    public StatusReader getNestedRecord() {
        return nestedRecord;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public byte getFlags() {
        return flags;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    public short getChecksum() {
        return checksum;
    }

    public void setChecksum(short checksum) {
        this.checksum = checksum;
    }

    public void setMajorVersion(byte majorVersion) {
        this.majorVersion = majorVersion;
    }

    public byte getMajorVersion() {
        return majorVersion;
    }

    public void setMinorVersion(byte minorVersion) {
        this.minorVersion = minorVersion;
    }

    public byte getMinorVersion() {
        return minorVersion;
    }

    /**
     * Used only for display in toString. Neither read nor write checks or emits it.
     */
    public static final short MAGIC = (short) 0xf007;

    @Override
    public String toString() {
        // The payload is dumped as hex through HexDump.formatLines with 32 as its width argument.
        // A null payload prints as "null".
        String payloadStr = (payload == null) ? null : HexDump.formatLines(payload, 32);

        // Each line pairs a label from xorDecode with one field. An unset key prints as an empty
        // string.
        return new StringBuilder()
                .append(getClass().getName()).append("")
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")).append(HexDump.shortToHex(MAGIC)) //NON-NLS
                .append('\n')
                .append(BitOutputBuffer.xorDecode("")).append(HexDump.intToHexChars(getTag())) //NON-NLS
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")).append(majorVersion) //NON-NLS
                .append('\n')
                .append(BitOutputBuffer.xorDecode("")).append(minorVersion) //NON-NLS
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")).append((key == null) ? "" : HexDump.bytesToString(key)) //NON-NLS
                .append('\n')
                .append(BitOutputBuffer.xorDecode("")).append(checksum) //NON-NLS
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")).append(length) //NON-NLS
                .append('\n')
                .append(BitOutputBuffer.xorDecode("")).append(sequence) //NON-NLS
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")).append(timestamp) //NON-NLS
                .append('\n')
                .append(BitOutputBuffer.xorDecode("")).append(category) //NON-NLS
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")).append(flags) //NON-NLS
                .append('\n')
                .append(BitOutputBuffer.xorDecode("")).append(subtype) //NON-NLS
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")).append(flagBits) //NON-NLS
                .append('\n')
                .append(BitOutputBuffer.xorDecode("")).append(nestedRecord) //NON-NLS
                .append('\n')
                .append(solvazo.ControlPanel.xorDecode("")) //NON-NLS
                .append('\n')
                .append(payloadStr)
                .toString();
    }

    @Override
    public String getLabel() {
        return BitOutputBuffer.xorDecode("");
    }

    /**
     * Categories 0 to 7 each get their own label. Any other value gets one of two labels depending
     * on whether it is below 32. Because byte is signed, negative values also fall below 32.
     */
    public static String typeLabel(byte category) {
        switch (category) {
            case TYPE_ZERO:     return BitOutputBuffer.xorDecode("");
            case TYPE_ONE:     return solvazo.ControlPanel.xorDecode("");
            case TYPE_TWO:     return BitOutputBuffer.xorDecode("");
            case TYPE_THREE:   return solvazo.ControlPanel.xorDecode("");
            case TYPE_FOUR:     return BitOutputBuffer.xorDecode("");
            case TYPE_FIVE:   return solvazo.ControlPanel.xorDecode("");
            case TYPE_SIX:         return BitOutputBuffer.xorDecode("");
            case TYPE_SEVEN:       return solvazo.ControlPanel.xorDecode("");
            default:
                if (category < 32) return BitOutputBuffer.xorDecode("");
                else return solvazo.ControlPanel.xorDecode("");
        }
    }

    public static final String EMPTY = "";

    @Override
    public int getSize() {
        // 44 is the 8-byte header plus the 36 fixed bytes, which matches what write emits.
        int size = 44;
        if (nestedRecord != null) size += nestedRecord.getSize();
        if (payload != null) size += payload.length;
        return size;
    }

    /**
     * Returns the number of bytes consumed. For example, with a header length of 36, nothing
     * follows the fixed fields: no nested record is made, the payload is empty and 0+8+36 = 44 is
     * returned.
     */
    @Override
    public int read(byte[] data, int offset, DrawingRecordFactory mac) {
        // This local holds the data length from the header. It shadows the length field, which is
        // set explicitly through this.length below.
        int length = readLength(data, offset);
        // The fixed-field offsets below are relative to the first byte after the header.
        offset += 8; // Skip the initial header bytes
        majorVersion = data[offset];
        minorVersion = data[offset + 0x01];
        key = new byte[16]; System.arraycopy(data, offset + 0x02, key, 0, 16);
        checksum = ByteWriter.readShort(data, offset + 0x12);
        this.length = ByteWriter.readInt(data, offset + 0x14);
        sequence = ByteWriter.readInt(data, offset + 0x18);
        timestamp = ByteWriter.readInt(data, offset + 0x1c);
        category = data[offset + 0x20];
        flags = data[offset + 0x21];
        subtype = data[offset + 0x22];
        flagBits = data[offset + 0x23];
        // Whatever remains after the 36 fixed bytes belongs to the nested record and the payload.
        length -= 0x24;

        int i = 0;
        if (length > 0) {
            // Any leftover byte means a nested record comes first. The factory decides its type
            // from the bytes at that position, and the result must be a StatusReader or the cast
            // fails. The count returned by its read is taken as its length.
            nestedRecord = (StatusReader)mac.createBox(data, offset + 0x24);
            i = nestedRecord.read(data, offset + 0x24, mac);
        }

        offset = offset + 0x24 + i;
        length -= i;
        // Rejects a negative rest, which occurs when the nested record consumed more than the
        // header allowed. Also rejects a rest that would run past the end of the array.
        if (length < 0 || length > data.length - offset) {
            throw new IllegalArgumentException("Record length " + length + " does not fit the available data");
        }
        payload = new byte[length];
        System.arraycopy(data, offset, payload, 0, length);

        // Adds back the header and the fixed fields. The nested part is counted with getSize
        // rather than the read count i.
        return length + 8 + 36 + ((nestedRecord == null) ? 0 : nestedRecord.getSize());
    }


    public static final byte TYPE_ZERO = 0x00;
    public static final byte TYPE_ONE = 0x01;
    public static final byte TYPE_TWO = 0x02;
    public static final byte TYPE_THREE = 0x03;
    public static final byte TYPE_FOUR = 0x04;
    public static final byte TYPE_FIVE = 0x05;
    public static final byte TYPE_SIX = 0x06;
    public static final byte TYPE_SEVEN = 0x07;

    /**
     * Returns the number of bytes written: 44 plus the nested record's written count and the
     * payload. The data length stored at 0x04 excludes the 8-byte header, so it is 36 when there
     * is no nested record and the payload is empty.
     */
    @Override
    public int write(int offset, byte[] buffer, Visitor2 visitor) {
        // The visitor sees the start offset before any byte is written. It sees the end offset,
        // the byte count and the record once writing is done.
        visitor.visitShort(offset, getType(), this);
        // A null payload becomes an empty array so the length sums and the copy below work.
        if (payload == null) payload = new byte[0];

        // Tag, type and data length fill the 8-byte header that read skips.
        ByteWriter.writeShort(buffer, offset, getTag());
        ByteWriter.writeShort(buffer, offset + 0x02, getType());

        if (payload == null) payload = new byte[0];
        int dataLen = 36 + ((nestedRecord == null) ? 0 : nestedRecord.getSize());
        dataLen += payload.length;
        ByteWriter.writeInt(buffer, offset + 0x04, dataLen);

        // Fixed fields start at 0x08, which is 8 bytes later than the offsets used in read,
        // because read advances past the header first.
        buffer[offset + 0x08] = majorVersion;
        buffer[offset + 0x09] = minorVersion;
        // The key must be set and hold at least 16 bytes.
        for (int i = 0; i < 16; i++) buffer[offset + 0x0a + i] = key[i];

        ByteWriter.writeShort(buffer, offset + 0x1a, checksum);
        ByteWriter.writeInt(buffer, offset + 0x1c, length);
        ByteWriter.writeInt(buffer, offset + 0x20, sequence);
        ByteWriter.writeInt(buffer, offset + 0x24, timestamp);
        buffer[offset + 0x28] = category;
        buffer[offset + 0x29] = flags;
        buffer[offset + 0x2a] = subtype;
        buffer[offset + 0x2b] = flagBits;

        int i = 0;
        if (nestedRecord != null) {
            // The nested record gets a fresh ChunkContext rather than the caller's visitor. Its
            // returned count shifts where the payload starts.
            i = nestedRecord.write(offset + 0x2c, buffer, new ChunkContext());
        }
        if (payload == null) payload = new byte[0];
        System.arraycopy(payload, 0, buffer, offset + 0x2c + i, payload.length);
        // dataEnd is an absolute position in the buffer. Subtracting offset gives the byte count
        // reported and returned.
        int dataEnd = offset + 8 + 36 + payload.length + i;
        visitor.visit(dataEnd, getType(), dataEnd - offset, this);
        return dataEnd - offset;
    }
}
