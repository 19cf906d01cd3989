/*
 * Cuts byte data into fixed 64-byte blocks tied to a Layout, and pads block lists to a whole
 * number of layout units. splitStreams writes every StreamWritable into one buffer and then copies
 * block-sized slices out of it. splitBytes copies from an array and fills any short or missing
 * tail with 0xFF. padWith and concatBlocks work in units of blocksIn(layout), which is the
 * layout's block size divided by 64. bitAt maps a flat byte index back to a block and an offset
 * inside it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ByteBlock implements StreamWritable, ByteSource {
    private byte[] data;
    private final Layout owner;
    private final int count;
    /**
     * BLOCK_MASK (63) and BLOCK_SHIFT (6, since 2^6 = 64) must stay in step with BLOCK_SIZE,
     * because bitAt relies on all three agreeing.
     */
    private static final int BLOCK_SIZE = 64;
    private static final int BLOCK_MASK = (BLOCK_SIZE - 1);
    private static final int BLOCK_SHIFT = 6;
    private static final byte FILL = (byte) 0xFF;

    public byte[] getData() {
        return data;
    }

    /**
     * The number of blocks comes from streamCount by ceiling division, not from the bytes written,
     * and each block copies a full 64 bytes. For example, streamCount 100 needs 2 blocks and so
     * 128 written bytes; fewer bytes makes the copy throw the declared
     * ArrayIndexOutOfBoundsException.
     */
    public static ByteBlock[] splitStreams(Layout layout, StreamWritable[] streams, int streamCount) throws IOException, ArrayIndexOutOfBoundsException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (int i = 0; i < streams.length; i++)
            streams[i].writeTo(baos);
        byte[] bytes = baos.toByteArray();

        ByteBlock[] location = new ByteBlock[blocksFor(streamCount)];
        for (int i = 0; i < location.length; i++)
            location[i] = new ByteBlock(layout, bytes, i);
        return location;
    }

    public static int offsetOf(int blockIndex) {
        return (blockIndex * BLOCK_SIZE);
    }

    private ByteBlock(Layout owner, byte[] bytes, int blockIndex) {
        this(owner);

        // Always copies exactly BLOCK_SIZE bytes starting at blockIndex*64, with no padding, so
        // the source must reach that far.
        System.arraycopy(bytes, offsetOf(blockIndex), data, 0, BLOCK_SIZE);
    }

    private static int blocksFor(int length) {
        // Ceiling division: 0 gives 0 blocks, 64 gives 1 and 65 gives 2.
        return ((length + BLOCK_SIZE - 1) / BLOCK_SIZE);
    }

    private static int blocksIn(Layout layout) {
        // Integer division, so a layout block size of 512 gives 8; any remainder below 64 is
        // dropped.
        return (layout.getBlockSize() / ByteBlock.BLOCK_SIZE);
    }

    private static ByteBlock createFilled(Layout layout) {
        ByteBlock fill = new ByteBlock(layout);
        Arrays.fill(fill.data, FILL);
        return fill;
    }

    private ByteBlock(Layout owner) {
        this.owner = owner;
        this.count = ByteBlock.blocksIn(owner);
        this.data = new byte[BLOCK_SIZE];
    }

    /**
     * The block count follows byteCount, but copying is bounded by bytes.length. For example,
     * byteCount 150 with a 100-byte array gives 3 blocks: a full block, then 36 bytes plus 28 fill
     * bytes, then a block made only of fill.
     */
    public static ByteBlock[] splitBytes(Layout layout, byte[] bytes, int byteCount) {
        int blocks = (byteCount + BLOCK_SIZE - 1) / BLOCK_SIZE;
        ByteBlock[] blockArr = new ByteBlock[blocks];
        int offset = 0;
        for (int i = 0; i < blockArr.length; i++) {
            blockArr[i] = new ByteBlock(layout);
            if (offset < bytes.length) {
                int len = Math.min(BLOCK_SIZE, bytes.length - offset);
                System.arraycopy(bytes, offset, blockArr[i].data, 0, len);

                if (len != BLOCK_SIZE) {
                    Arrays.fill(blockArr[i].data, len, BLOCK_SIZE, FILL);
                }
            } else {
                Arrays.fill(blockArr[i].data, FILL);
            }
            offset += BLOCK_SIZE;
        }
        return blockArr;
    }

    /**
     * Adds filled blocks until the list length is a multiple of blocksIn(layout), and returns that
     * multiple. For example, perLayout 8 and 10 blocks gives neededBlocks 2, so 6 blocks are added
     * for a total of 16. An empty list gives 0 and stays empty. The list is changed in place.
     */
    public static int padWith(Layout layout, List blocks) {
        int perLayout = ByteBlock.blocksIn(layout);
        int neededBlocks = (perLayout + blocks.size() - 1) / perLayout;
        int actual = perLayout * neededBlocks - blocks.size();
        for (int i = 0; i < actual; i++)
            blocks.add(ByteBlock.createFilled(layout));
        return neededBlocks;
    }

    public static ByteReader bitAt(ByteBlock[] paramBlocks, int paramIndex) {
        // The shift selects the block and the mask selects the byte within it, so index 130 gives
        // block 2, offset 2.
        int paramBlock = paramIndex >> BLOCK_SHIFT;
        int paramOffset = paramIndex & BLOCK_MASK;
        // The reader is handed the block's own data array, not a new array.
        return new ByteReader(paramBlocks[paramBlock].data, paramOffset);

    }

    public Layout getOwner() {
        return owner;
    }

    public void writeTo(OutputStream stream) throws IOException {
        stream.write(data);
    }

    /**
     * Each source contributes blocksIn(layout) consecutive 64-byte slices taken from its
     * getData(), so each source's data must hold at least that many times 64 bytes.
     */
    public static List concatBlocks(Layout layout, ByteSource[] sources) throws IOException {
        int perLayout = ByteBlock.blocksIn(layout);
        List blocks = new ArrayList();

        for (int i = 0; i < sources.length; i++) {
            byte[] data = sources[i].getData();
            for (int l = 0; l < perLayout; l++) {
                ByteBlock block = new ByteBlock(layout, data, l);
                blocks.add(block);
            }
        }
        return blocks;
    }
}
