package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * What a read of a raw file gives: the raw sensor data as it stands, the raw data through the post-processing
 * chain, or the camera's own full-size preview (its first thumbnail).
 */
public enum ReadOperation {

    /** The raw data, not post-processed. */
    RAW_IMAGE(false, ImageFormatIds.RAW) {
        @Override
        @Nonnull
        public BufferedImage readImage(@Nonnull AbstractImageReader reader) throws IOException {
            // RAW_IMAGE and PROCESSED_IMAGE read the same way. Only their processing flag tells
            // them apart.
            return reader.readAsRaster(0);
        }
    },

    /** The raw data, post-processed by the processors registered for the reader's provider. */
    PROCESSED_IMAGE(true, ImageFormatIds.RAW) {
        @Override
        @Nonnull
        public BufferedImage readImage(@Nonnull AbstractImageReader reader) throws IOException {
            return reader.readAsRaster(0);
        }
    },

    /** The image the camera processed: the first thumbnail of the file. */
    FULL_SIZE_PREVIEW(true, ImageFormatIds.PROCESSED) {
        @Override
        @Nonnull
        public BufferedImage readImage(@Nonnull AbstractImageReader reader) throws IOException {
            // Thumbnail 0 of image 0: the first thumbnail of the file.
            return reader.readThumbnail(0, 0);
        }
    };

    /**
     * The operation ReadParam appends to every read.
     */
    public static final ReadOperation DEFAULT = PROCESSED_IMAGE;

    private final boolean processing;

    @Nonnull
    private final ImageFormatIds formatId;

    ReadOperation(boolean processing, @Nonnull ImageFormatIds formatId) {
        this.processing = processing;
        this.formatId = formatId;
    }

    /** @return the number of images a reader gives for this operation: a raw file holds one. */
    public int countImages(@Nonnull AbstractImageReader reader) {
        // One for every operation, processed or not.
        return 1;
    }

    @Nonnull
    public abstract BufferedImage readImage(@Nonnull AbstractImageReader reader) throws IOException;

    /** @return whether the image and metadata read go through the post-processing chain. */
    public boolean isProcessing() {
        return processing;
    }

    /** @return the kind of image this operation reads. */
    @Nonnull
    public ImageFormatIds getFormatId() {
        return formatId;
    }
}
