package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * A thumbnail (an embedded JPEG image) of a raw file: where it stands in the input, and its size.
 */
public class ThumbnailInfo {

    private final long offset;

    private final int length;

    private int width;

    private int height;

    @Nonnull
    private final ImageInputStream input;

    /**
     * @param width  the width, or 0 when the directory does not give it: it is then read from the JPEG data.
     * @param height the height, or 0 when the directory does not give it.
     */
    public ThumbnailInfo(@Nonnull ImageInputStream input, long offset, int length, int width, int height) {
        this.input = input;
        this.offset = offset;
        this.length = length;
        this.width = width;
        this.height = height;
    }

    /** @return the thumbnail, decoded from the input. */
    @Nonnull
    public BufferedImage read(@Nonnull ImageInputStream stream) throws IOException {
        // This reads from the stream passed in, not the stored input; the offset is cast to int,
        // so it must be below 2^31.
        return AbstractImageReader.readImage(stream, (int) offset, length);
    }

    public int getWidth() throws IOException {
        // A width of 0 or less starts one read of the JPEG header, which sets both width and
        // height.
        if (width <= 0) {
            readSize();
        }
        return width;
    }

    public int getHeight() throws IOException {
        if (height <= 0) {
            readSize();
        }
        return height;
    }

    private void readSize() throws IOException {
        // The whole thumbnail is buffered; a negative length throws NegativeArraySizeException.
        byte[] buffer = new byte[length];
        // The stream position is restored after the read, so a caller reading the input further on
        // keeps its place.
        long position = input.getStreamPosition();
        input.seek(offset);
        input.readFully(buffer);
        input.seek(position);
        ImageInputStream stream = ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(buffer));
        try {
            java.util.Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
            // When no registered reader knows the bytes, this fails instead of leaving the sizes
            // at 0.
            if (!readers.hasNext()) {
                throw new IOException("No reader for the thumbnail at " + offset);
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(stream);
                // Image 0 is taken as the thumbnail; both sizes are replaced, even one the
                // directory gave.
                width = reader.getWidth(0);
                height = reader.getHeight(0);
            } finally {
                reader.dispose();
            }
        } finally {
            stream.close();
        }
    }
}
