/*
 * Builds the header block of a container file in memory and writes it as one block of the layout's
 * size. The owner first fills the fields through setAllocationBlocks and the setters, then calls
 * writeTo, which reads them all; start fields never set stay -2. Multi-byte values are stored
 * little-endian by putShort and putInt.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes the header block of a container file (see {@link ArchiveHeaderReader} for its fields).
 */
public class HeaderWriter implements StreamWritable {

    private final Layout layout;
    private int batCount;
    /**
     * Block numbers of the allocation table blocks that fit in the header itself, at most
     * ArchiveHeaderReader.BAT_ARRAY_MAX of them.
     */
    private int[] batArray = new int[0];
    /**
     * -2 before setAllocationBlocks runs, and also after it when no extension blocks are needed.
     */
    private int xbatStart = -2;
    private int xbatCount;
    private int propertyStart = -2;
    private int miniTableStart = -2;
    private int miniTableBlockCount;

    public HeaderWriter(Layout layout) {
        this.layout = layout;
    }

    /**
     * Lists the allocation table's blocks (count of them from startBlock on); gives the extension blocks that hold
     * those the header has no room for.
     */
    public ChunkedIndex[] setAllocationBlocks(int blockCount, int startBlock) {
        batCount = blockCount;
        // The allocation blocks are consecutive from startBlock; e.g. startBlock 10 and blockCount
        // 3, under the limit, give {10, 11, 12}.
        int limit = Math.min(blockCount, ArchiveHeaderReader.BAT_ARRAY_MAX);
        batArray = new int[limit];
        for (int j = 0; j < limit; j++) {
            batArray[j] = startBlock + j;
        }
        ChunkedIndex[] result;
        // Blocks beyond the header's room are listed in extension blocks, which are placed right
        // after all allocation blocks, at startBlock + blockCount.
        if (blockCount > ArchiveHeaderReader.BAT_ARRAY_MAX) {
            int excess = blockCount - ArchiveHeaderReader.BAT_ARRAY_MAX;
            int[] excessBlocks = new int[excess];
            for (int j = 0; j < excess; j++) {
                excessBlocks[j] = startBlock + j + ArchiveHeaderReader.BAT_ARRAY_MAX;
            }
            result = ChunkedIndex.createBlocks(layout, excessBlocks, startBlock + blockCount);
            xbatStart = startBlock + blockCount;
        } else {
            // createBlocks is still called, with no entries, so xbatCount comes from the length of
            // its result here too.
            result = ChunkedIndex.createBlocks(layout, new int[0], 0);
            xbatStart = -2;
        }
        xbatCount = result.length;
        return result;
    }

    /** The extension blocks needed to list the given number of allocation table blocks. */
    public static int countExtensionBlocks(Layout layout, int blockCount) {
        // Must agree with setAllocationBlocks: only the count above BAT_ARRAY_MAX needs extension
        // blocks.
        return blockCount > ArchiveHeaderReader.BAT_ARRAY_MAX
                ? ChunkedIndex.countBlocks(layout, blockCount - ArchiveHeaderReader.BAT_ARRAY_MAX) : 0;
    }

    public void setPropertyStart(int startBlock) {
        propertyStart = startBlock;
    }

    public void setMiniTableStart(int startBlock) {
        miniTableStart = startBlock;
    }

    public void setMiniTableBlockCount(int count) {
        miniTableBlockCount = count;
    }

    private static void putShort(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }

    /**
     * Low half first, so 0x12345678 is stored as the bytes 78 56 34 12.
     */
    private static void putInt(byte[] data, int offset, int value) {
        putShort(data, offset, value);
        putShort(data, offset + 2, value >> 16);
    }

    public void writeTo(OutputStream stream) throws IOException {
        byte[] data = new byte[layout.getBlockSize()];
        long signature = ArchiveHeaderReader.SIGNATURE;
        // The signature fills the first eight bytes, lowest byte first.
        for (int i = 0; i < 8; i++) {
            data[i] = (byte) (signature >> (8 * i));
        }
        putShort(data, 0x18, 0x3E);
        putShort(data, 0x1A, layout == Layouts.ALTERNATE ? 4 : 3);
        putShort(data, 0x1C, 0xFFFE);
        putShort(data, 0x1E, layout.getShift());
        putShort(data, 0x20, 6);
        putInt(data, 0x2C, batCount);
        putInt(data, 0x30, propertyStart);
        putInt(data, 0x38, 4096);
        putInt(data, 0x3C, miniTableStart);
        putInt(data, 0x40, miniTableBlockCount);
        putInt(data, 0x44, xbatStart);
        putInt(data, 0x48, xbatCount);
        // Entries the header doesn't use read as -1 (all 0xFF bytes); bytes past offset 512 of a
        // larger block stay zero.
        Arrays.fill(data, ArchiveHeaderReader.BAT_ARRAY_OFFSET, 512, (byte) 0xFF);
        for (int i = 0; i < batArray.length; i++) {
            putInt(data, ArchiveHeaderReader.BAT_ARRAY_OFFSET + 4 * i, batArray[i]);
        }
        stream.write(data);
    }
}
