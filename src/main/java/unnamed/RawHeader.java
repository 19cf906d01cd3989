package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The Minolta raw header (MRM block) a TIFF-based raw file may carry: after its 4-byte tag comes the length of its
 * blocks, then the blocks, each a 4-byte tag, a 4-byte length and its data. The picture raw dimensions block
 * ({@link FileHeader#MAGIC}) is read into a {@link FileHeader}; the other blocks are skipped.
 */
public class RawHeader implements Serializable {

    private static final long serialVersionUID = 3012868418676854750L;

    @CheckForNull
    private FileHeader fileHeader;

    /**
     * Reads the header starting at the given offset, in the given byte order; the stream keeps its own byte order.
     */
    public void read(@Nonnull ImageInput iis, long offset, @Nonnull ByteOrder order) throws IOException {
        // Saved and restored in the finally block, so the stream keeps its byte order even when
        // reading fails.
        ByteOrder saved = iis.getByteOrder();
        iis.setByteOrder(order);
        try {
            // Skips the 4-byte tag to reach the length of the blocks.
            iis.seek(offset + 4);
            // Read as unsigned and counted from after the 8 header bytes. For example, offset 100
            // with length 40 puts the blocks in 108 to 148.
            long end = offset + 8 + (iis.readInt() & 0xffffffffL);
            long position = offset + 8;
            // A tail too short for a block's 8-byte header is ignored.
            while (position + 8 <= end) {
                // Seeks to each block, so where FileHeader.read leaves the stream does not matter.
                iis.seek(position);
                int tag = iis.readInt();
                long length = iis.readInt() & 0xffffffffL;
                if (tag == FileHeader.MAGIC) {
                    // A later dimensions block replaces an earlier one.
                    fileHeader = new FileHeader();
                    FileHeader.read(fileHeader, iis);
                }
                // The next block follows the data. For example, a block at 108 with length 20 puts
                // the next one at 136.
                position += 8 + length;
            }
        } finally {
            iis.setByteOrder(saved);
        }
    }

    /** @return the picture raw dimensions block, or null when the header has none. */
    @CheckForNull
    public FileHeader getFileHeader() {
        return fileHeader;
    }
}
