package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A record that holds drawing records ({@link Box3}): it keeps the bytes it was read from, and parses them into
 * drawing records on demand ({@link #convertRawData}). Written back, it gives the parsed records, or the raw bytes
 * while none were parsed.
 */
public abstract class DataBlock3 extends SerializableBlock {

    private final List<Box3> childBlocks = new ArrayList<Box3>();
    private byte[] rawData;

    public DataBlock3() {
    }

    public DataBlock3(DataReader reader) {
        // Takes every byte left in the reader as the record body.
        rawData = reader.readRemaining();
    }

    public abstract String getName();

    public List<Box3> getChildBlocks() {
        return childBlocks;
    }

    public byte[] getRawData() {
        return rawData;
    }

    /** Parses the raw bytes into the drawing records they hold. */
    protected void convertRawData() {
        // Parsing again replaces the earlier records rather than adding to them.
        childBlocks.clear();
        byte[] data = getRawData();
        if (data == null) {
            return;
        }
        DrawingRecordFactory factory = new DrawingRecordFactory() {
            @Override
            public Box3 createBox(byte[] bytes, int offset) {
                // Every record starts as a ParentBox, whatever bytes lie at the offset.
                return new ParentBox();
            }
        };
        int pos = 0;
        // Fewer than 8 trailing bytes are not parsed, so a write after parsing leaves them out.
        while (pos + 8 <= data.length) {
            Box3 block = factory.createBox(data, pos);
            int read = block.read(data, pos, factory);
            childBlocks.add(block);
            pos += read;
        }
    }

    @Override
    public int getLength() {
        byte[] data = getRawData();
        // Raw bytes count only while nothing is parsed. The 4 is the tag and length header.
        if (childBlocks.size() == 0 && data != null) {
            return data.length + 4;
        }
        int size = 0;
        for (Box3 block : childBlocks) {
            size += block.getSize();
        }
        return size + 4;
    }

    /** Writes the record (its 4-byte header, then the drawing records) at the offset; returns the bytes written. */
    public int writeTo(int offset, byte[] data) {
        ByteWriter.writeShort(data, offset, getTag());
        // The length field excludes the 4-byte header and is cut to 16 bits by the short cast.
        ByteWriter.writeShort(data, offset + 2, (short) (getLength() - 4));
        byte[] raw = getRawData();
        if (childBlocks.size() == 0 && raw != null) {
            System.arraycopy(raw, 0, data, offset + 4, raw.length);
            return raw.length + 4;
        }
        int pos = offset + 4;
        for (Box3 block : childBlocks) {
            pos += block.write(pos, data, new ChunkContext());
        }
        return pos - offset;
    }

    @Override
    public int writeAt(int offset, byte[] data) {
        return writeTo(offset, data);
    }
}
