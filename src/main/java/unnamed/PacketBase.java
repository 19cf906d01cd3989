package unnamed;

/**
 * A sub-record of an object record ({@link EntryBlock}): a 2-byte id, a 2-byte data size, then the data.
 * {@link #read} makes the kind of sub-record the id names.
 */
public abstract class PacketBase {

    /** The size of the data, without the 4-byte header. */
    public abstract int getDataSize();

    /** Writes the header and the data. */
    public abstract void write(DataSink out);

    public abstract Object clone();

    /** Whether this is the sub-record that ends the list. */
    public boolean isTerminator() {
        // Only a sub-record that ends the list returns true.
        return false;
    }

    /**
     * Reads the next sub-record.
     *
     * @param mode the object type the list's first sub-record gave (0 while reading that one)
     */
    public static PacketBase read(Input2 in, int mode) {
        // Both header fields are read unsigned, so ids and sizes run from 0 to 65535.
        int sid = in.readUnsignedShort();
        int size = in.readUnsignedShort();
        switch (sid) {
            case 0x15:
                return new PacketHeader(in, size);
            case PropertyRecord.SID:
                return new PropertyRecord(in, size);
            // An unknown id is still read, as a RawPacket that keeps its id and size.
            default:
                return new RawPacket(in, sid, size);
        }
    }
}
