/*
 * Holds one sub-record as its id and the bytes read after its header, writes it back unchanged,
 * and marks id 0 as the end of a list.
 */
package unnamed;

/**
 * A sub-record kept as its id and raw data; id 0 is the sub-record that ends an object record's list.
 */
public final class RawPacket extends PacketBase {

    private final int sid;
    private final byte[] data;

    /**
     * Reads exactly size bytes from the input.
     */
    public RawPacket(Input2 in, int sid, int size) {
        this.sid = sid;
        this.data = new byte[size];
        in.readFully(data);
    }

    /**
     * Keeps the array given, so clone passes it a copy and a clone never shares bytes with its
     * source.
     */
    private RawPacket(int sid, byte[] data) {
        this.sid = sid;
        this.data = data;
    }

    @Override
    public int getDataSize() {
        return data.length;
    }

    @Override
    public void write(DataSink out) {
        // Layout written: the id and the data length as two shorts, then the data; getDataSize
        // counts only the data.
        out.writeShortValue(sid);
        out.writeShortValue(data.length);
        out.write(data);
    }

    @Override
    public Object clone() {
        return new RawPacket(sid, data.clone());
    }

    @Override
    public boolean isTerminator() {
        return sid == 0;
    }

    @Override
    public String toString() {
        return "[sub-record 0x" + Integer.toHexString(sid) + ", " + data.length + " bytes: "
                + HexDump.bytesToString(data) + "]";
    }
}
