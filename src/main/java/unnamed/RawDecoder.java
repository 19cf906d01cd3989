package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Base of the decoders of compressed raw data: the raster is not read row by row but decoded as a whole by
 * {@link #decode}, which places each sample by the channel offsets of its CFA position.
 */
public abstract class RawDecoder extends RasterDecoder {

    /** The RGB channel of each CFA position of a 2x2 cell, row by row: the offsets {@link #setOffsets} set. */
    protected int[] channelOffsets;

    /** Decodes the whole raster from the input. */
    public abstract void decode(@Nonnull ImageInput input, @Nonnull WritableRaster raster,
            @Nonnull AbstractImageReader reader) throws IOException;

    @Override
    public boolean isInterleaved() {
        // The samples of a pixel's bands sit next to each other in the raster.
        return true;
    }

    @Override
    public void skipImage(@Nonnull ImageInput input, @Nonnull WritableRaster raster,
            @Nonnull AbstractImageReader reader) throws IOException {
        // Skipping still decodes the whole raster, because the data is decoded as a whole rather
        // than row by row.
        decode(input, raster, reader);
    }

    /** Sets up the input for decoding (bit range for the given bits per sample) and takes the channel offsets. */
    protected void beginDecode(@Nonnull ImageInput input, @Nonnull WritableRaster raster, int bitsPerSample) {
        configureBits(input, raster, bitsPerSample);
        // Takes the offsets array as it stands after configureBits. The reference is shared, not
        // copied.
        channelOffsets = offsets;
    }
}
