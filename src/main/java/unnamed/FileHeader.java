package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * File Header.
 */
public final class FileHeader implements Serializable {

    public static final int MAGIC = 5263940;
    /** File signature. */
    private String signature;
    /** Flags. */
    private int flags;
    /** Image mode. */
    private int mode;
    /** Quality. */
    private int quality;
    /** Image full size. */
    @CheckForNull
    private Dimension imageSize;
    /** Color depth. */
    private int bitDepth;
    /** Format. */
    private int format;
    /** Tile size. */
    @CheckForNull
    private Dimension tileSize;
    /** Number of layers. */
    private int layers;

    public int getBitDepth() {
        return bitDepth;
    }

    /**
     * Return current dimensions of this image (width and height).
     *
     * @return Width and height.
     */
    public Dimension getImageSize() {
        return (Dimension) imageSize.clone();
    }

    /** Returns file header signature.
     */
    public @CheckForNull String getSignature() {
        return signature;
    }

    public static void read(final FileHeader header,
                      final ImageInput in) throws IOException {
        header.readHeader(in);
    }

    /**
     * Read image header from stream.
     *
     * @param in
     *            Image stream.
     * @throws IOException
     *             If exception on reading.
     */
    private void readHeader(@Nonnull final ImageInput in) throws IOException {
        byte[] buf = new byte[8];
        in.readFully(buf);
        signature = new String(buf);
        int height = in.readShort() & 0xFFFF;
        int width = in.readShort() & 0xFFFF;
        imageSize = new Dimension(width, height);
        int tileHeight = in.readShort() & 0xFFFF;
        int tileWidth = in.readShort() & 0xFFFF;
        tileSize = new Dimension(tileWidth, tileHeight);
        format = in.readByte();
        layers = in.readByte();
        bitDepth = in.readByte();
        quality = in.readByte();
        mode = in.readByte();
        flags = in.readByte();
    }

    /**
     * Return tile dimensions of this image.
     *
     * @return Tile dimensions.
     */
    public Dimension getTileSize() {
        return (Dimension) tileSize.clone();
    }

    /**
     * Return flags value.
     *
     * @return Flags.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Return image format.
     *
     * @return Format.
     */
    public int getFormat() {
        return format;
    }

    /**
     * Return image color mode.
     *
     * @return Mode.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Return image quality.
     *
     * @return Quality.
     */
    public int getQuality() {
        return quality;
    }

    /**
     * Return layer count.
     *
     * @return Layer count
     */
    public int getLayers() {
        return layers;
    }
}
