/*
 * Reads length-prefixed records from an InputStream and serves their fields through typed readers.
 * hasNext peeks the next id into nextSid; readHeader takes that id, reads the length and loads the
 * whole body into data; the read methods then move position through that buffer, each checked by
 * need first. Any I/O failure or short read becomes a WrappedException. Fields can be read only
 * after readHeader, since the buffer is empty until then.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream of records: each has a little-endian short id, a short length and that many bytes of data,
 * which the record's constructor reads.
 */
public class DataReader implements Input2 {
    private final InputStream in;
    /**
     * -1 until the first readHeader.
     */
    private int sid = -1;
    private byte[] data = new byte[0];
    private int position;
    /**
     * -2 means no id has been peeked yet; -1, from readRawShort, means the stream ended cleanly at
     * a record boundary.
     */
    private int nextSid = -2;

    public DataReader(InputStream in) {
        this.in = in;
    }

    /**
     * Builds an unsigned 16-bit value low byte first: bytes 0x34 then 0x12 give 0x1234. End of
     * stream before the first byte returns -1, but after it means half a header and throws.
     */
    private int readRawShort() {
        try {
            int b0 = in.read();
            if (b0 < 0) {
                return -1;
            }
            int b1 = in.read();
            if (b1 < 0) {
                throw new WrappedException("Truncated record header");
            }
            return b0 | (b1 << 8);
        } catch (IOException e) {
            throw new WrappedException(e);
        }
    }

    public boolean hasNext() {
        // The id is read at most once per record, so repeated calls do not consume input.
        if (nextSid == -2) {
            nextSid = readRawShort();
        }
        return nextSid >= 0;
    }

    // Moves to the next record and reads its data
    public void readHeader() {
        if (!hasNext()) {
            throw new WrappedException("No more records");
        }
        sid = nextSid;
        // Clearing the peek makes the next hasNext read the following record's id.
        nextSid = -2;
        int length = readRawShort();
        if (length < 0) {
            throw new WrappedException("Truncated record header");
        }
        data = new byte[length];
        try {
            // A zero-length record needs no body, so the count is not checked for it.
            if (StreamUtil.readFully(in, data) != length && length > 0) {
                throw new WrappedException("Truncated record " + sid);
            }
        } catch (IOException e) {
            throw new WrappedException(e);
        }
        // data is a new buffer for each record, so the cursor starts over.
        position = 0;
    }

    public int getSid() {
        return sid;
    }

    public int remaining() {
        return data.length - position;
    }

    private void need(int n) {
        // Throws before position moves, so a failed read leaves the cursor where it was.
        if (remaining() < n) {
            throw new WrappedException("Not enough data (" + remaining() + ") to read " + n + " bytes");
        }
    }

    public int readInt() {
        need(4);
        int v = ByteWriter.readInt(data, position);
        position += 4;
        return v;
    }

    public int readUShort() {
        need(2);
        int v = ByteWriter.readUShort(data, position);
        position += 2;
        return v;
    }

    public byte[] readRemaining() {
        // Copies what is left and moves to the end; at the end it returns an empty array.
        byte[] rest = new byte[remaining()];
        System.arraycopy(data, position, rest, 0, rest.length);
        position = data.length;
        return rest;
    }

    public int getRemaining() {
        return remaining();
    }

    public int available() {
        return remaining();
    }

    public byte readByte() {
        need(1);
        return data[position++];
    }

    public int readUByte() {
        return readByte() & 0xFF;
    }

    public short readShort() {
        need(2);
        short v = ByteWriter.readShort(data, position);
        position += 2;
        return v;
    }

    public int readUnsignedByte() {
        return readUByte();
    }

    public long readLong() {
        // The low 32 bits come first; each half is masked so its sign does not spread into the
        // upper bits.
        long lo = readInt() & 0xFFFFFFFFL;
        long hi = readInt() & 0xFFFFFFFFL;
        return lo | (hi << 32);
    }

    public void readFully(byte[] b) {
        readBytes(b);
    }

    public void readFully(byte[] b, int off, int len) {
        need(len);
        System.arraycopy(data, position, b, off, len);
        position += len;
    }

    public short readShortValue() {
        return readShort();
    }

    public int readUnsignedShort() {
        return readUShort();
    }

    // A count held in an unsigned short
    public int readCount() {
        return readUShort();
    }

    // The id in front of a record's body
    public int readHeaderId() {
        return readUShort();
    }

    public int read() {
        // Reads four bytes as an int, not a single byte.
        return readInt();
    }

    public double readDouble() {
        need(8);
        double v = ByteWriter.readDouble(data, position);
        position += 8;
        return v;
    }

    public void readBytes(byte[] buf) {
        need(buf.length);
        System.arraycopy(data, position, buf, 0, buf.length);
        position += buf.length;
    }

    public byte[] readBytes() {
        return readRemaining();
    }

    public byte[] readByteArray() {
        return readRemaining();
    }

    public byte[] readRemainingBytes() {
        return readRemaining();
    }

    // One byte a character
    public String readCompressedString(int length) {
        // Each byte is widened to a char from 0 to 255, so the result uses only the first 256 code
        // points.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) readUByte();
        }
        return new String(chars);
    }

    // Two bytes a character, little-endian
    public String readUnicodeString(int length) {
        // length counts characters, so twice that many bytes are consumed.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) readUShort();
        }
        return new String(chars);
    }
}
