/*
 * Fixed-size byte block whose unused bytes are padded with -1. A block comes from a ChunkEntry's
 * data, from an input stream read into one layout-sized buffer, or from split, which cuts a byte
 * array into layout-sized blocks. locate maps a byte offset to a reader positioned inside the
 * matching block. writeTo2 writes the whole buffer, padding included.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public final class PaddedBlock extends StreamWriter {
    /**
     * Count of real data bytes. isPartial compares it with the layout's block size.
     */
    private int length;
    private byte[] data;
    private final static byte PAD_BYTE = -1;

    public PaddedBlock(ChunkEntry source) throws IOException {
        super(source.getSize() == 512 ?
                Layouts.DEFAULT : Layouts.ALTERNATE);
        data = source.getData();
        length = data.length;
    }

    public int getLength() {
        return length;
    }

    private PaddedBlock(Layout layout) {
        super(layout);
        data = new byte[layout.getBlockSize()];
        Arrays.fill(data, PAD_BYTE);
    }

    public PaddedBlock(InputStream input, Layout layout) throws IOException {
        this(layout);
        int sioIndex = StreamUtil.readFully(input, data);
        // readFully's count becomes the length, with -1 taken as 0. Any unread tail keeps the -1
        // padding that the private constructor filled in.
        length = (sioIndex == -1) ? 0 : sioIndex;
    }

    public static PaddedBlock[] split(Layout layout, byte[] source,
                                      int totalLength) {
        // Ceiling division. With a block size of 64 and totalLength 130, (130 + 63) / 64 gives 3
        // blocks.
        PaddedBlock[] bblocks = new PaddedBlock[(totalLength + layout
                .getBlockSize() - 1)
                / layout.getBlockSize()];
        int position = 0;
        for (int i = 0; i < bblocks.length; i++) {
            bblocks[i] = new PaddedBlock(layout);
            // Blocks that start past the end of source, possible when totalLength exceeds
            // source.length, hold padding only.
            if (position < source.length) {
                int copyLength = Math.min(layout.getBlockSize(),
                        source.length - position);
                System.arraycopy(source, position, bblocks[i].data, 0, copyLength);
                if (copyLength != layout.getBlockSize()) {
                    Arrays.fill(bblocks[i].data, copyLength, layout.getBlockSize(),
                            PAD_BYTE);
                }
            }
            else {
                Arrays.fill(bblocks[i].data, PAD_BYTE);
            }
            position += layout.getBlockSize();
        }
        return bblocks;
    }

    public static ByteReader locate(PaddedBlock[] sblocks,
                                    int offset) {
        if (sblocks == null || sblocks.length == 0) {
            return null;
        }
        // The first block's layout is used for every block, so all blocks in the array are assumed
        // to share one layout.
        Layout layout = sblocks[0].target;
        int sSize = layout.getShift();
        int blockSize = layout.getBlockSize();
        int blockStart = blockSize - 1;
        // offset >> shift picks the block and offset & (blockSize - 1) picks the byte within it,
        // which requires blockSize to equal 2 to the power of shift. Example: shift 6 and block
        // size 64 with offset 130 give block 2, byte 2.
        int blockPos = offset >> sSize;
        int sPos = offset & blockStart;
        // An offset beyond the last block throws ArrayIndexOutOfBoundsException.
        ByteReader bais = new ByteReader(sblocks[blockPos].data, sPos);
        return bais;
    }

    public static byte getPadByte() {
        return -1;
    }

    public boolean isPartial() {
        return (length != target.getBlockSize());
    }

    @Override
    public void writeTo2(OutputStream output) throws IOException {
        // Writes the whole buffer, padding included, whatever length holds.
        writeBytes(output, data);
    }
}
