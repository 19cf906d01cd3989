/*
 * Lays an int array out as fixed-size byte blocks. Each block's buffer holds 4-byte entries
 * starting at offset 0, entries that are never set keep 0xff bytes, and writeTo2 emits the buffer.
 * createBlocks builds a chain in which a link entry holds the index of the next block, or -2 in
 * the last block. splitIntoBlocks cuts by the per-block width and adds no links.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class ChunkedIndex extends StreamWriter {

    private NumericValue[] blocks;
    private byte[] data;

    private static final byte FILL_VALUE = (byte) 0xff;

    public static ChunkedIndex[] createBlocks(Layout layout, int[] values, int startBlockIndex) {
        // For example, 10 values with 4 entries per extension block give (10 + 3) / 4 = 3 blocks,
        // covering [0,4), [4,8) and [8,10).
        int blockCount = countBlocks(layout, values.length);
        ChunkedIndex[] blocks = new ChunkedIndex[blockCount];
        int counter = 0;
        int length = values.length;
        int blockWidth = layout.getEntriesPerExtensionBlock();
        // When there are no values, blockCount is 0 and the array is empty; this guard stops
        // blocks[p] from being read at p = 0.
        if (blockCount != 0) {
            for (int k = 0; k < values.length; k += blockWidth) {
                // length counts the values not yet placed. Once it drops to blockWidth or below,
                // the chunk ends at values.length; in the 10-value example the third chunk ends at
                // 10.
                blocks[counter++] = new ChunkedIndex(layout, values, k, length > blockWidth ? k + blockWidth : values.length);
                length -= blockWidth;
            }
            int p = 0;
            while (p < blocks.length - 1) {
                // Block p links to startBlockIndex + p + 1, so the chain assumes the blocks are
                // stored at consecutive indexes after startBlockIndex.
                blocks[p].assignBlock(layout, startBlockIndex + p + 1);
                p++;
            }
            blocks[p].assignBlock(layout, -2);
        }
        return blocks;
    }

    public static int countBlocksWide(Layout layout, int nChannels) {
        int blockHeight = layout.getEntriesPerBlock();
        // This is ceiling division: 0 entries give 0 blocks, and one entry more than a block holds
        // gives 2 blocks.
        return (nChannels + blockHeight - 1) / blockHeight;
    }

    /*
     * Creates an empty block whose byte buffer is filled with FILL_VALUE.
     */
    private ChunkedIndex(Layout structure) {
        super(structure);

        int blockCount = structure.getEntriesPerBlock();

        this.data = new byte[structure.getBlockSize()];
        Arrays.fill(this.data, FILL_VALUE);

        this.blocks = new NumericValue[blockCount];

        int headerOffset = 0;
        for (int p = 0; p < blockCount; p++) {
            // Entry p sits at byte offset 4 * p.
            this.blocks[p] = new NumericValue(headerOffset);
            headerOffset += 4;
        }
    }

    /*
     * Writes the byte buffer to the stream.
     */
    @Override
    public void writeTo2(OutputStream output) throws IOException {
        writeBytes(output, this.data);
    }

    public static ChunkedIndex[] splitIntoBlocks(Layout structure, int[] endPoints) {
        int blockCount = countBlocksWide(structure, endPoints.length);
        ChunkedIndex[] result = new ChunkedIndex[blockCount];
        int counter = 0;
        int length = endPoints.length;
        int blockWidth = structure.getEntriesPerBlock();
        for (int k = 0; k < endPoints.length; k += blockWidth) {
            result[counter++] = new ChunkedIndex(structure, endPoints, k, length > blockWidth ? k + blockWidth : endPoints.length);
            length -= blockWidth;
        }
        return result;
    }

    /*
     * Creates a block holding the values from startIndex (inclusive) to endIndex (exclusive).
     */
    private ChunkedIndex(Layout layout, int[] values, int startIndex, int endIndex) {
        this(layout);
        for (int i = startIndex; i < endIndex; i++) {
            // Slots from endIndex - startIndex onward are never set here, so a short final chunk
            // keeps fill bytes in them.
            this.blocks[i - startIndex].setValueAndData(values[i], this.data);
        }
    }

    public static int countBlocks(Layout layout, int length) {
        int blockWidth = layout.getEntriesPerExtensionBlock();
        return (length + blockWidth - 1) / blockWidth;
    }

    /*
     * Stores the position of the following block (or -2 for the last one) in the link entry of the byte buffer.
     */
    private void assignBlock(Layout layout, int blockPosition) {
        // The link goes in the slot just past the last data slot. The block therefore needs more
        // than getEntriesPerExtensionBlock entries, or this index is out of range.
        int index = layout.getEntriesPerExtensionBlock();
        this.blocks[index].setValueAndData(blockPosition, this.data);
    }
}
