package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * Attempts to read BufferedImages
 */
public abstract class ImageDecoder2 implements RasterDataReader {

    /**
     * The fixed configuration for this decoder.
     */
    public final DecoderConfig context;


    public ImageDecoder2(DecoderConfig context) {
        this.context = context;
    }

    @Override
    public abstract void decode(InputStream in, BufferedImage out, HeaderDumper dumper, TagBase tag)
    throws ConfigException, IOException;


    /**
     * Resets the context of this decoder.
     */
    @Override
    public void release() {
        this.context.reset();
    }
}
