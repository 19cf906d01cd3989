/*
 * Record with fixed header fields, an optional embedded code attribute and a text label with a
 * table of runs, read from a DataReader and written to a BlockDataOutput in the same layout. The
 * constructor reads the fixed part, then the optional code part, then the label and runs;
 * writeFields writes the header and, only for a non-empty label, the label and the runs. The two
 * length fields in the header are recomputed from attributeTable at write time, so replacing the
 * table through setAttributeTable changes them. Access type, method type and the deprecated
 * setting all live in accessFlags and are read and changed through three shared bit masks.
 */
package unnamed;

public final class FileEntry extends AbstractSerializable {

    public static final short TYPE_FOUR = 4;
    public static final short TYPE_THREE = 3;
    private int crc;
    public static final short FLAG_PUBLIC_C = 2;
    public static final short FLAG_STATIC_D = 3;
    private CodeAttribute codeAttribute;
    private static final int MAX_LOCALS_DEFAULT = 8;
    public static final short FLAG_FINAL_E = 2;
    public static final short FLAG_PRIVATE_F = 2;
    public static final short TYPE_NONE = 0;
    private int signatureIndex;
    public static final short TYPE_ONE = 1;
    public static final short DEFAULT_PERMISSIONS = 438;
    public static final short FLAG_BRIDGE_G = 3;
    public static final short TYPE_BASIC = 1;
    private static final BitMask deprecatedFlag;
    private int accessFlags;
    private int nameIndex;
    private int attributeCount;
    private int descriptorIndex;
    private StyleRun attributeTable;
    public static final short FLAG_NATIVE_H = 4;
    private static final BitMask typeMask;
    public static final short TYPE_PLAIN = 1;
    private static final BitMask methodTypeMask;
    private int ownerIndex;
    /**
     * Null when no code part was read or it had no trailing byte; writeHeader writes the byte only
     * when it is non-null.
     */
    private Byte extraByte;

    static {
        typeMask = Cache.get(14);
        methodTypeMask = Cache.get(112);
        deprecatedFlag = Cache.get(512);
    }

    public Item2 getCodeAttribute() {
        return codeAttribute;
    }

    public FileEntry(DataReader reader) {
        super();
        accessFlags = reader.readUShort();
        nameIndex = reader.readUShort();
        descriptorIndex = reader.readUShort();
        attributeCount = reader.readUShort();
        signatureIndex = reader.readUShort();
        // nameLength and localVariablesSize are not stored; they size the label and run table read
        // at the end, and writeHeader recomputes both.
        int nameLength = reader.readUShort();
        int localVariablesSize = reader.readUShort();
        crc = reader.readInt();
        // Any bytes after the fixed 18-byte header mean a code part follows, which must be at
        // least 11 bytes long.
        if (reader.remaining() > 0) {
            if (reader.remaining() < 0xB) {
                throw new FormatException(StringDecoder.decode(""));
            }
            int codeSize = reader.readUShort();
            ownerIndex = reader.readInt();
            // decodeAll must produce exactly one item; any other count is a FormatException, and
            // that item must be a CodeAttribute for the cast to succeed.
            Item2[] codeItems = Item2.decodeAll(codeSize, reader);
            if (codeItems.length != 1) {
                throw new FormatException(TextDecoder.decode("") + codeItems.length + StringDecoder.decode(""));
            }
            codeAttribute = (CodeAttribute)codeItems[0];
            if (reader.remaining() > 0) {
                extraByte = reader.readByte();
            } else {
                extraByte = null;
            }
        } else {
            codeAttribute = null;
        }
        // Nothing may be left after the optional byte, so two or more bytes after the code items
        // end in a FormatException.
        if (reader.remaining() > 0) {
            throw new FormatException(TextDecoder.decode("") + reader.remaining() + StringDecoder.decode(""));
        }
        String attributeList = "";
        // A zero nameLength leaves the label empty, which later makes writeFields skip the label
        // and runs.
        if (nameLength > 0) {
            attributeList = readName(reader, nameLength);
        }
        attributeTable = new StyleRun(attributeList);
        if (localVariablesSize > 0) {
            readLocalVariables(reader, attributeTable, localVariablesSize);
        }
    }

    @Override
    public void writeFields(BlockDataOutput out) {
        writeHeader(out);
        if (attributeTable.readLabel().length() > 0) {
            writeAttributes(out);
        }
    }

    /**
     * The first byte's lowest bit picks the encoding: 0 reads a compressed string, 1 a Unicode
     * string, each limited to maxLength.
     */
    private static String readName(DataReader reader, int maxLength) {
        boolean plain = true;
        int compressMode = reader.readByte();
        if ((compressMode & 1) == 0) {
            plain = true;
        } else {
            plain = false;
        }
        return plain ? reader.readCompressedString(maxLength) : reader.readUnicodeString(maxLength);
    }

    @Override
    public Object clone() {
        // Copies field by field into a fresh instance; attributeTable is shared by reference, so
        // changes to it show in both, while the code attribute is duplicated through copy().
        FileEntry copy = new FileEntry();
        copy.attributeTable = attributeTable;
        copy.accessFlags = accessFlags;
        copy.nameIndex = nameIndex;
        copy.descriptorIndex = descriptorIndex;
        copy.attributeCount = attributeCount;
        copy.signatureIndex = signatureIndex;
        copy.crc = crc;
        copy.attributeTable = attributeTable;
        // ownerIndex and extraByte belong to the code part, so they are copied only when a code
        // attribute exists.
        if (codeAttribute != null) {
            copy.ownerIndex = ownerIndex;
            copy.codeAttribute = codeAttribute.copy();
            copy.extraByte = extraByte;
        }
        return copy;
    }

    public int getNameIndex() {
        return nameIndex;
    }

    private void writeHeader(BlockDataOutput out) {
        out.writeShortValue(accessFlags);
        out.writeShortValue(nameIndex);
        out.writeShortValue(descriptorIndex);
        out.writeShortValue(attributeCount);
        out.writeShortValue(signatureIndex);
        // Goes in the slot the constructor reads as nameLength.
        out.writeShortValue(attributeTable.readSize());
        // Goes in the slot the constructor reads as localVariablesSize, and must equal the bytes
        // writeLocalVariables emits.
        out.writeShortValue(computeStackSize());
        out.writeInt(crc);
        if (codeAttribute != null) {
            int codeSize = codeAttribute.getSize();
            out.writeShortValue(codeSize);
            out.writeInt(ownerIndex);
            codeAttribute.writeTo(out);
            if (extraByte != null) {
                out.writeByteValue(extraByte.byteValue());
            }
        }
    }

    /**
     * Counts the run entries plus the closing entry at 8 bytes each: 3 runs give (3 + 1) × 8 = 32;
     * a table whose readSize is below 1 reports 0.
     */
    private int computeStackSize() {
        if (attributeTable.readSize() < 1) {
            return 0;
        }
        return (attributeTable.readCount() + 1) * 8;
    }

    public FileEntry() {
        super();
    }

    public void setDeprecated(boolean deprecated) {
        accessFlags = deprecatedFlag.apply(accessFlags, deprecated);
    }

    public void setMethodType(int methodType) {
        accessFlags = methodTypeMask.replaceBits(accessFlags, methodType);
    }

    public void setNameIndex(int nameIndex) {
        this.nameIndex = nameIndex;
    }

    public void setAttributeTable(StyleRun attributeTable) {
        this.attributeTable = attributeTable;
    }

    public void setAccessType(int accessType) {
        accessFlags = typeMask.replaceBits(accessFlags, accessType);
    }

    public int getAccessType() {
        return typeMask.extractValue(accessFlags);
    }

    public int getMethodType() {
        return methodTypeMask.extractValue(accessFlags);
    }

    // Each run takes 8 bytes, followed by a closing entry at the text length
    private static void writeLocalVariables(BlockDataOutput out, StyleRun attributeTable) {
        // Each run entry holds start, flags and 4 zero bytes; the closing entry puts readSize
        // where a start would go.
        for (int i = 0, sz = attributeTable.readCount(); i < sz; i++) {
            out.writeShortValue(attributeTable.getRunStart(i));
            int startPc = attributeTable.getRunFlags(i);
            if (startPc == 0) {
                startPc = 0;
            }
            out.writeShortValue(startPc);
            out.writeInt(0);
        }
        out.writeShortValue(attributeTable.readSize());
        out.writeShortValue(0);
        out.writeInt(0);
    }

    public boolean isDeprecated() {
        return deprecatedFlag.intersects(accessFlags);
    }

    public StyleRun getAttributeTable() {
        return attributeTable;
    }

    private void writeAttributes(BlockDataOutput out) {
        // The label is written between two flushBuffer calls, and the runs follow it.
        out.flushBuffer();
        out.writeString(attributeTable.readLabel());
        out.flushBuffer();
        writeLocalVariables(out, attributeTable);
    }

    private static void readLocalVariables(DataReader reader, StyleRun attributeTable, int localVariablesSize) {
        // Run data must be whole 8-byte entries: 20 bytes is rejected, 24 gives three entries.
        if (localVariablesSize % 8 != 0) {
            throw new FormatException(TextDecoder.decode("") + localVariablesSize + StringDecoder.decode(""));
        }
        int count = localVariablesSize / 8;
        for (int i = 0; i < count; i++) {
            short nameAndDescriptor = reader.readShort();
            short startPc = reader.readShort();
            // The 4 bytes after start and flags are skipped, the same slot writeLocalVariables
            // fills with zeros.
            reader.readInt();
            attributeTable.writeShortAt(nameAndDescriptor, attributeTable.readSize(), startPc);
        }
    }

    @Override
    public short getTag() {
        // The tag is the value of DEFAULT_PERMISSIONS.
        return DEFAULT_PERMISSIONS;
    }

    @Override
    public String toString() {
        // Dumps flags, indexes and sizes in hex and then each run's flags, one per line, using
        // labels from the string decoders.
        StringBuffer buffer = new StringBuffer();
        buffer.append(TextDecoder.decode(""));
        buffer.append(StringDecoder.decode("")).append(HexDump.intToHex(accessFlags)).append('\n');
        buffer.append(TextDecoder.decode("")).append(getAccessType()).append('\n');
        buffer.append(StringDecoder.decode("")).append(getMethodType()).append('\n');
        buffer.append(TextDecoder.decode("")).append(isDeprecated()).append('\n');
        buffer.append(StringDecoder.decode("")).append(HexDump.intToHex(getNameIndex())).append('\n');
        buffer.append(TextDecoder.decode("")).append(HexDump.intToHex(descriptorIndex)).append('\n');
        buffer.append(StringDecoder.decode("")).append(HexDump.intToHex(attributeCount)).append('\n');
        buffer.append(TextDecoder.decode("")).append(HexDump.intToHex(signatureIndex)).append('\n');
        buffer.append(StringDecoder.decode("")).append(HexDump.intToHex(attributeTable.readSize())).append('\n');
        buffer.append(TextDecoder.decode("")).append(HexDump.intToHex(crc)).append('\n');
        buffer.append(StringDecoder.decode("")).append(attributeTable).append('\n');
        for (int i = 0; i < attributeTable.readCount(); i++) {
            buffer.append(TextDecoder.decode("")).append(attributeTable.getRunFlags(i)).append('\n');
        }
        buffer.append(StringDecoder.decode(""));
        return buffer.toString();
    }
}
