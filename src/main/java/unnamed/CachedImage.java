package unnamed;

import java.awt.image.BufferedImage;

/** A preview of the render dialog's cache: the image, the version (last change) of its file, and whether it is loaded in full. */
public class CachedImage {
    public final RenderDialog owner;
    public final BufferedImage image;
    private long version;
    private boolean loaded;

    /**
     * Starts with version 0 and not loaded; only owner and image are fixed here.
     */
    public CachedImage(RenderDialog owner, BufferedImage image) {
        this.owner = owner;
        this.image = image;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
