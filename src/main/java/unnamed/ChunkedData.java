/*
 * Serializes a block's content as a series of chunks of at most 8224 bytes, each preceded by a
 * 4-byte header. The content is the raw data when there are no child blocks; otherwise the
 * children are written one after another into a temporary buffer, and that buffer is chunked.
 * getLength predicts, through paddedSize, the total that writeChunks returns, so a caller can size
 * the target array before calling writeTo.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import solvazo.settings.RenderPreset;

public final class ChunkedData extends DataBlock3 {

    private static final int CHUNK_SIZE = 8224;
    /**
     * A full chunk plus its 4-byte header: 8224 + 4.
     */
    public static final int MAX_CHUNK_SIZE = 8228;
    public static final short TAG = 235;

    private int computeDataSize() {
        List blocks = getChildBlocks();
        byte[] data = getRawData();
        if (blocks.size() == 0 && data != null) {
            return data.length;
        }
        int dataSize = 0;
        for (Iterator it = blocks.iterator(); it.hasNext();) {
            Box3 block = (Box3)it.next();
            dataSize += block.getSize();
        }
        return dataSize;
    }

    public ChunkedData(DataReader reader) {
        super(reader);
    }

    @Override
    public int writeTo(int arrayOffset, byte[] entryData) {
        byte[] data = getRawData();
        if (getChildBlocks().size() == 0 && data != null) {
            return writeChunks(arrayOffset, entryData, data);
        }
        byte[] buffer = new byte[computeDataSize()];
        int copyPosition = 0;
        for (Iterator it = getChildBlocks().iterator(); it.hasNext();) {
            Box3 block = (Box3)it.next();
            // Each child writes at the running position and returns how many bytes it used, which
            // advances the position; every child gets a fresh ChunkContext.
            copyPosition += block.write(copyPosition, buffer, new ChunkContext());
        }
        return writeChunks(arrayOffset, entryData, buffer);
    }

    /**
     * Adds 4 header bytes per chunk, the chunk count being the size rounded up to whole 8224-byte
     * chunks; for example 10000 bytes needs 2 chunks and gives 10008.
     */
    public static int paddedSize(int fileSize) {
        return fileSize + ((fileSize - 1) / CHUNK_SIZE + 1) * 4;
    }

    // Splits the data into chunks, each preceded by a 4-byte header
    private int writeChunks(int offset, byte[] entryData, byte[] data) {
        int dataPosition = 0;
        int bytesWritten = 0;
        for (int remaining = data.length; remaining > 0;) {
            int chunkSize = Math.min(remaining, CHUNK_SIZE);
            int chunkIndex = dataPosition / CHUNK_SIZE;
            // Chunks at index 0 and 1 carry the block tag in their header; every later chunk
            // carries 0x3C in that slot instead.
            if (chunkIndex >= 2) {
                writeEndHeader(entryData, offset, chunkSize);
            } else {
                writeChunkHeader(entryData, offset, chunkSize);
            }
            bytesWritten += 4;
            offset += 4;
            ArrayUtils2.copyBytes(data, dataPosition, entryData, offset, chunkSize);
            offset += chunkSize;
            dataPosition += chunkSize;
            remaining = data.length - dataPosition;
            bytesWritten += chunkSize;
        }
        return bytesWritten;
    }

    @Override
    public short getTag() {
        return TAG;
    }

    private void writeChunkHeader(byte[] arr, int offset, int length) {
        ByteWriter.writeShort(arr, offset + 0, getTag());
        // The cast keeps the length intact because no chunk exceeds 8224 bytes.
        ByteWriter.writeShort(arr, offset + 2, (short)length);
    }

    @Override
    public int getLength() {
        return paddedSize(computeDataSize());
    }

    public void finishChunks() {
        convertRawData();
    }

    private void writeEndHeader(byte[] arr, int offset, int length) {
        ByteWriter.writeShort(arr, offset + 0, (short)0x3C);
        ByteWriter.writeShort(arr, offset + 2, (short)length);
    }

    @Override
    public String getName() {
        return RenderPreset.xorSwapChars((Object)"");
    }

    public ChunkedData() {
        super();
    }
}
