package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * Post-processes what the readers of a provider class read: first the metadata, then the image.
 * Registered with {@link ImageReaderProvider#registerProcessor}.
 */
public interface ImageProcessor {

    /**
     * This comes first: the metadata is processed before processImage is called for the image.
     */
    void processMetadata(@Nonnull ImageMetadata metadata, @Nonnull ReadParam param);

    @Nonnull
    BufferedImage processImage(@Nonnull BufferedImage image, @Nonnull ImageMetadata metadata, @Nonnull ReadParam param);
}
