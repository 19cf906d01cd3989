package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * An {@link ImageProcessor} that transforms the image it is given; processing an image is transforming it.
 */
public interface ImagePipeline extends ImageProcessor {

    @Nonnull
    BufferedImage transformImage(@Nonnull BufferedImage image, @Nonnull ImageMetadata metadata, @Nonnull ReadParam param);

    @Override
    @Nonnull
    default BufferedImage processImage(@Nonnull BufferedImage image, @Nonnull ImageMetadata metadata,
            @Nonnull ReadParam param) {
        // Processing goes straight to transformImage, so implementations supply only that method
        // and processMetadata.
        return transformImage(image, metadata, param);
    }
}
