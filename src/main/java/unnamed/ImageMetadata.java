package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * The metadata a raw image reader gives for its image: the primary directory read from the input, and the header
 * processor that read the file's header. It offers no tree format and can't be changed.
 */
public abstract class ImageMetadata extends IIOMetadata {

    @Nonnull
    private final ImagePlane primaryPlane;

    @CheckForNull
    private final MetadataHolder headerProcessor;

    @CheckForNull
    private Dimension size;

    /**
     * The input is accepted but not kept; only the plane and the header processor are stored.
     */
    protected ImageMetadata(@Nonnull ImagePlane primaryPlane, @CheckForNull ImageInput input,
            @CheckForNull MetadataHolder headerProcessor) {
        // The superclass is told of no standard, native or extra formats, so no format name is
        // ever valid here.
        super(false, null, null, null, null);
        this.primaryPlane = primaryPlane;
        this.headerProcessor = headerProcessor;
    }

    /** @return the primary directory of the file. */
    @Nonnull
    public ImagePlane getPrimaryPlane() {
        return primaryPlane;
    }

    /** Sets the size the image has after the processing chain. */
    public void setSize(@Nonnull Dimension size) {
        this.size = size;
    }

    /** @return the size the processing chain gave the image, or null when it set none. */
    @CheckForNull
    public Dimension getProcessedSize() {
        return size;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Node getAsTree(String formatName) {
        // Every format name fails, because no format was declared. The name goes into the message,
        // and a null name becomes "null".
        throw new IllegalArgumentException(String.valueOf(formatName));
    }

    @Override
    public void mergeTree(String formatName, Node root) {
        // Merging always fails, in keeping with isReadOnly returning true.
        throw new IllegalStateException();
    }

    @Override
    public void reset() {
        throw new IllegalStateException();
    }
}
