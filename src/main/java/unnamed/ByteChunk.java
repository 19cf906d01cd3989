/*
 * Holds a byte array of which only the first usedLength bytes are the meaningful part, the rest
 * being a tail that is written and compared separately. Chunks are built from input or by
 * assembling Item2 parts. They are turned back into parts, a two-value pair, or a length-prefixed
 * stream whose size encodedLength reports. The constructor keeps the array as given rather than
 * copying it.
 */
package unnamed;

import java.util.Arrays;

public class ByteChunk {
    private final int usedLength;

    public void writeWithLength(DataSink sink) {
        sink.writeShortValue(usedLength);
        sink.write(data);
    }

    public void writeUsed(DataSink sink) {
        sink.write(data, 0, usedLength);
    }

    /**
     * Only a 5-byte array whose first byte is 1 or 2 yields a pair, read as two shorts at offsets
     * 1 and 3; anything else gives null.
     */
    public CellReference toPair() {
        if (data.length != 5) {
            return null;
        }

        byte tag = data[0];
        switch (tag) {
            case 1:
            case 2:
                int first = ByteWriter.readShort(data, 1);
                int second = ByteWriter.readShort(data, 3);
                return new CellReference(first, second);
            default:
                return null;
        }
    }

    public MethodSignature2 getSignature() {
        CellReference pair = toPair();
        return pair == null ? null : new MethodSignature2(pair.getRow(), pair.getColumn());
    }

    public static ByteChunk concat(Item2[] items) {
        // Null and empty input share the single EMPTY instance instead of allocating.
        if (items == null || items.length < 1) {
            return EMPTY;
        }

        int size = Item2.totalSize(items);
        byte[] buf = new byte[size];
        Item2.assemble(items, buf, 0);

        int usedLen = Item2.sumSizes(items);

        return new ByteChunk(buf, usedLen);
    }

    public static ByteChunk readFrom(int length, Input2 input) {
        return readFromLength(length, input, length);
    }

    public ByteChunk normalize() {
        return this;
    }

    public int getUsedLength() {
        return usedLength;
    }

    private final byte[] data;

    private ByteChunk(byte[] buf, int used) {
        data = buf;
        usedLength = used;
    }

    public void writeTail(DataSink output) {
        int excess = data.length - usedLength;
        output.write(data, usedLength, excess);
    }

    /**
     * Compares the whole arrays, tail included, and ignores usedLength.
     */
    public boolean contentEquals(ByteChunk other) {
        return Arrays.equals(data, other.data);
    }

    public Item2[] toParts() {
        Input2 reader = new ByteArrayInput(data);
        return Item2.decodeAll(usedLength, reader);
    }

    /**
     * Two bytes for the short prefix written by writeWithLength, plus the full array.
     */
    public int encodedLength() {
        return 2 + data.length;
    }

    public static ByteChunk readFromLength(int expectedUsed, Input2 input, int totalLen) {
        byte[] buf = new byte[totalLen];
        input.readFully(buf);
        return new ByteChunk(buf, expectedUsed);
    }

    public static Item2[] partsOf(ByteChunk chunk) {
        if (chunk == null) {
            return null;
        }
        return chunk.toParts();
    }

    private static final ByteChunk EMPTY = new ByteChunk(new byte[0], 0);
}
