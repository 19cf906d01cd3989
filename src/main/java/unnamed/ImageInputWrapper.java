/*
 * Adapts an ImageInputStream to ImageInput: byte reads and seeks go to the wrapped stream, while
 * this class keeps its own position in step so the inherited bit-level reads and position methods
 * work. A bit position is the byte position times eight plus the bit offset.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * {@link ImageInput} over an {@link ImageInputStream}: reads go to the wrapped stream, and the bit-level positioning
 * of {@link ImageInputStreamImpl} is offered by bit position.
 */
public class ImageInputWrapper extends ImageInputStreamImpl implements ImageInput {

    @Nonnull
    private final ImageInputStream delegate;

    private boolean bitPadding;

    private int bitRangeStart = -1;

    private int bitRangeEnd;

    public ImageInputWrapper(@Nonnull ImageInputStream delegate) {
        this.delegate = delegate;
        try {
            // Starts at the wrapped stream's current position so both agree, or at 0 if that
            // position can't be read.
            this.streamPos = delegate.getStreamPosition();
        } catch (IOException e) {
            this.streamPos = 0;
        }
        setByteOrder(delegate.getByteOrder());
    }

    @Override
    public int read() throws IOException {
        checkClosed();
        // Byte reads restart at a byte boundary, as ImageInputStreamImpl expects.
        bitOffset = 0;
        int b = delegate.read();
        // At end of stream (-1) the position stays where it is.
        if (b >= 0) {
            streamPos++;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        checkClosed();
        bitOffset = 0;
        int n = delegate.read(b, off, len);
        if (n > 0) {
            streamPos += n;
        }
        return n;
    }

    @Override
    public void seek(long pos) throws IOException {
        super.seek(pos);
        // The inherited seek updates the position and clears the bit offset; the wrapped stream
        // must move too, or later reads would come from the old place.
        delegate.seek(pos);
    }

    @Override
    public long length() {
        try {
            return delegate.length();
        } catch (IOException e) {
            // -1 is the image I/O value for an unknown length.
            return -1L;
        }
    }

    @Override
    public void setBitPadding(boolean bitPadding) {
        this.bitPadding = bitPadding;
    }

    @Override
    public void seekBits(@Nonnegative long bitPosition) {
        try {
            // E.g. bit 19 is byte 2 with bit offset 3.
            seek(bitPosition >>> 3);
            setBitOffset((int) (bitPosition & 7));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @Nonnegative
    public long getBitPosition() {
        try {
            return (getStreamPosition() << 3) + getBitOffset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void flushBits() {
        try {
            if (getBitOffset() != 0) {
                // Moves to the next byte only when partway through one; the seek also clears the
                // bit offset.
                seek(getStreamPosition() + 1);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void skipBits(@Nonnegative int num) throws IOException {
        seekBits(getBitPosition() + num);
    }

    /** Sets the bits per value and the values per row of the data to read; a start of -1 means no range. */
    @Override
    public void setBitRange(int startingBit, int lastBit) {
        this.bitRangeStart = startingBit;
        this.bitRangeEnd = lastBit;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // Closing the wrapper closes the wrapped stream too, so callers must not use that stream
        // afterwards.
        delegate.close();
    }
}
