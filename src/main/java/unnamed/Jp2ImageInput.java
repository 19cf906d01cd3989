package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * The input of the JPEG 2000 reader: a bit-positioned input that tells, from the first box of the stream, whether it
 * is a box-structured (JP2 / ISO base media) file or a bare codestream.
 */
public class Jp2ImageInput extends ImageInputWrapper {

    /** The JP2 signature box type and the file-type box type. */
    private static final int SIGNATURE = 0x6a502020;
    private static final int FILE_TYPE = 0x66747970;

    private final boolean jp2Format;

    public Jp2ImageInput(@Nonnull ImageInputStream delegate) throws IOException {
        super(delegate);
        long position = getStreamPosition();
        boolean boxes = false;
        // A length below zero means unknown, so the header is read anyway; a known stream needs 8
        // bytes left for a box length and a box type.
        if (length() < 0 || length() - position >= 8) {
            readInt();
            int type = readInt();
            boxes = type == SIGNATURE || type == FILE_TYPE;
        }
        // Back to where the stream stood, so the reader starts at the same byte whichever format
        // was found.
        seek(position);
        this.jp2Format = boxes;
    }

    /** @return whether the stream is made of boxes. */
    public boolean isJp2Format() {
        return jp2Format;
    }

    /** Lets go of the bits read of the current byte. */
    public void release() {
        flushBits();
    }
}
