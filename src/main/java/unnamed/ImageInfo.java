package unnamed;

/**
 * Describes information about an image.
 */
public interface ImageInfo {

    /**
     * The width of the image.
     *
     * @return The width of the image.
     */
    public int getWidth();

    /**
     * The height of the image.
     *
     * @return The height of the image.
     */
    public int getHeight();

    /**
     * Returns true if this is a valid image.
     *
     * @return true if this is a valid image.
     */
    public boolean isValid();

    /**
     * Returns the bit depth.
     *
     * @return the bit depth.
     */
    public int getDepth();

    /**
     * The number of channels.
     *
     * @return The number of channels.
     */
    public int getChannels();

    /**
     * Label associated with this image.
     *
     * @return the label associated with this image.
     */
    public String getLabel();
}
