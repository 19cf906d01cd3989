/*
 * Decodes bit-field packed pixels into opaque ARGB ints. The constructor reads red, green and blue
 * masks as three ints from bb, then turns each mask into a shift that lines its field up with the
 * top of an 8-bit channel. readSample reads one value whose width depends on header.tileHeight,
 * then masks and shifts each channel. It counts consumed bytes in offset, which endRow uses to pad
 * up to a 4-byte boundary.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChannelMaskReader
        extends ScanlineDecoder {
    private final int greenShift;
    private final int redShift;
    private int offset = 0;
    private final int greenMask;
    private final int blueShift;
    private final int redMask;
    private final int blueMask;

    public int readSample() throws ConfigException, IOException {
        int value;
        // The values 8, 24, 32 and 16 select samples of 1, 3, 4 and 2 bytes. Only the 1-byte case
        // indexes rawData by offset; the others read from input.
        if (this.header.tileHeight == 8) {
            value = 255 & this.rawData[this.offset + 0];
            this.offset += 1;
        } else if (this.header.tileHeight == 24) {
            value = rng.readInt24(HeaderText.decode(""), this.input, ParallelImageComposer.decode(""));
            this.offset += 3;
        } else if (this.header.tileHeight == 32) {
            value = rng.readInt(HeaderText.decode(""), this.input, ParallelImageComposer.decode(""));
            this.offset += 4;
        } else if (this.header.tileHeight == 16) {
            value = rng.readByteValue(HeaderText.decode(""), this.input, ParallelImageComposer.decode(""));
            this.offset += 2;
        } else {
            throw new ConfigException(new StringBuffer().append(HeaderText.decode("")).append(this.header.tileHeight).toString());
        }
        int r = this.redMask & value;
        int g = this.greenMask & value;
        int b = this.blueMask & value;
        r = this.redShift >= 0 ? r >> this.redShift : r << -this.redShift;
        g = this.greenShift >= 0 ? g >> this.greenShift : g << -this.greenShift;
        b = this.blueShift >= 0 ? b >> this.blueShift : b << -this.blueShift;
        int a = 255;
        int rgb = a << 24 | r << 16 | g << 8 | b << 0;
        return rgb;
    }
    /**
     * Counts the mask's trailing zero bits, then its run of one bits, and returns zeros minus (8 -
     * ones). A positive result shifts right and a negative one shifts left. 0x00FF0000 gives 16 -
     * 0 = 16, 0x7C00 gives 10 - 3 = 7 and 0x001F gives 0 - 3 = -3. Clearing bit 31 after each
     * shift stops a mask with its top bit set from looping forever on -1.
     */
    private int computeShift(int i) {
        int count = 0;
        while (i != 0 && (1 & i) == 0) {
            i = 2147483647 & i >> 1;
            ++count;
        }
        int ones = 0;
        while ((1 & i) == 1) {
            i = 2147483647 & i >> 1;
            ++ones;
        }
        return count - (8 - ones);
    }
    /**
     * Reads one field per byte missing from a multiple of 4. After three 24-bit pixels offset is
     * 9, so three fields are read and offset reaches 12. Because every row ends on a multiple of
     * 4, offset need not be reset.
     */
    public void endRow() throws ConfigException, IOException {
        while (this.offset % 4 != 0) {
            rng.readField(ParallelImageComposer.decode(""), this.input, HeaderText.decode(""));
            ++this.offset;
        }
    }

    public ChannelMaskReader(CodeBlockParams params, byte[] bb, byte[] lb) throws ConfigException, IOException {
        super(params, bb, lb);
        InputStream bis = new ByteArrayInputStream(bb);
        this.redMask = rng.readInt(HeaderText.decode(""), bis, ParallelImageComposer.decode(""));
        this.greenMask = rng.readInt(HeaderText.decode(""), bis, ParallelImageComposer.decode(""));
        this.blueMask = rng.readInt(HeaderText.decode(""), bis, ParallelImageComposer.decode(""));
        this.redShift = this.computeShift(this.redMask);
        this.greenShift = this.computeShift(this.greenMask);
        this.blueShift = this.computeShift(this.blueMask);
    }
}
