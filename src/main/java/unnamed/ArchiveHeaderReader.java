package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the header block of a container file: the block size, where the directory table and the small-block
 * table start, and the blocks of the allocation table (the first 109 in the header, the rest in extension blocks).
 */
public class ArchiveHeaderReader {

    /**
     * Compared with the long at offset 0; a mismatch rejects the stream before anything else is
     * read.
     */
    static final long SIGNATURE = -2226271756974174256L;
    static final int BAT_ARRAY_OFFSET = 0x4C;
    static final int BAT_ARRAY_MAX = 109;

    private final byte[] data;
    private final Layout format;

    public ArchiveHeaderReader(InputStream stream) throws IOException {
        // The header fits in the first 512 bytes in either layout; a short read is an error.
        byte[] first = new byte[512];
        int n = readFully(stream, first, 0, first.length);
        if (n != first.length) {
            throw new IOException("Unable to read the header block: " + n + " bytes");
        }
        if (new LongField(0, first).get() != SIGNATURE) {
            throw new IOException("Invalid header signature");
        }
        // Little-endian 16-bit exponent at 0x1E, e.g. bytes 0x09 0x00 give 9, a 2^9 = 512-byte
        // block.
        int shift = (first[0x1E] & 0xFF) | ((first[0x1F] & 0xFF) << 8);
        if (shift == Layouts.ALTERNATE.getShift()) {
            format = Layouts.ALTERNATE;
            // the rest of the first block is padding
            byte[] rest = new byte[format.getBlockSize() - first.length];
            // The larger block's padding is consumed so the stream ends up at the start of the
            // next block.
            readFully(stream, rest, 0, rest.length);
        } else if (shift == Layouts.DEFAULT.getShift()) {
            format = Layouts.DEFAULT;
        } else {
            throw new IOException("Unsupported block size 2^" + shift);
        }
        data = first;
    }

    /**
     * Loops because read may return fewer bytes than asked; the total is short only at end of
     * stream.
     */
    private static int readFully(InputStream in, byte[] b, int off, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int got = in.read(b, off + total, len - total);
            if (got < 0) {
                break;
            }
            total += got;
        }
        return total;
    }

    /**
     * Little-endian 32-bit value, e.g. bytes 01 00 00 00 give 1.
     */
    private int intAt(int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8) | ((data[offset + 2] & 0xFF) << 16)
                | ((data[offset + 3] & 0xFF) << 24);
    }

    public Layout getFormat() {
        return format;
    }

    /** The number of blocks the allocation table takes. */
    public int getOffsetA() {
        return intAt(0x2C);
    }

    /** The first block of the directory table. */
    public int getCountA() {
        return intAt(0x30);
    }

    /** The first block of the small-block allocation table. */
    public int getCountB() {
        return intAt(0x3C);
    }

    /** The first extension block of the allocation table's block list. */
    public int getSizeB() {
        return intAt(0x44);
    }

    /** The number of extension blocks. */
    public int getSizeC() {
        return intAt(0x48);
    }

    /** The allocation table's blocks the header lists. */
    public int[] readTable() {
        // At most 109 entries fit: the last sits at 0x4C + 4 * 108 = 508 and ends at byte 512.
        int count = Math.min(getOffsetA(), BAT_ARRAY_MAX);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = intAt(BAT_ARRAY_OFFSET + 4 * i);
        }
        return result;
    }
}
