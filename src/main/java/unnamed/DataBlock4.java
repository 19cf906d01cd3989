/*
 * Wraps a byte array as a record that has a 6-byte header followed by the bytes.
 */
package unnamed;

import java.util.Arrays;

public class DataBlock4 extends SortableItem {
    public byte[] data;

    @Override
    public int writeTo(byte[] target, int off) {
        // Copies the whole array into target starting at off and returns its length. target needs
        // data.length free bytes from off, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(this.data, 0, target, off, this.data.length);
        return this.data.length;
    }

    @Override
    public int hashCode() {
        return this.getIndex() * 11;
    }

    public DataBlock4(short type, byte[] data) {
        super(type);
        this.data = data;
    }

    public DataBlock4(short type, boolean isAppType, byte[] data) {
        super(type, true, isAppType);
        this.data = data;
    }

    @Override
    public int getSize() {
        // The 6 matches writeHeaderTo's short plus int. For example, 10 data bytes give 16.
        return 6 + this.data.length;
    }

    @Override
    public String toString() {
        // The data is hex-dumped at 32 bytes per line and put last, after the tag, its
        // description, the data and blip flags, and a system property value.
        String msg = HexDump.formatLines(this.data, 32);
        return StringDecoder.decodeString("") + this.getTag() + NullSafeString.unscramble((Object)"") + MessageCodes.getDescription(this.getTag()) + StringDecoder.decodeString("") + this.hasData() + NullSafeString.unscramble((Object)"") + this.isBlip() + StringDecoder.decodeString("") + System.getProperty(NullSafeString.unscramble((Object)"")) + msg;
    }

    @Override
    public int writeHeaderTo(byte[] target, int off) {
        // Layout: the index as a short at off, then the data length as an int at off+2. The
        // returned 6 is the header size.
        ByteWriter.writeShort(target, off, this.getIndex());
        ByteWriter.writeInt(target, off + 2, this.data.length);
        return 6;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataBlock4)) {
            return false;
        }
        DataBlock4 other = (DataBlock4)obj;
        // Equality depends only on the byte contents. The tag and the flags are not compared.
        if (!Arrays.equals(this.data, other.data)) {
            return false;
        }
        return true;
    }

    public byte[] getData() {
        // Returns the stored array itself, so changes to it show up in writeTo, getSize and
        // equals.
        return this.data;
    }
}
