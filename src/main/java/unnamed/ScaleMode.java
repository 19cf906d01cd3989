package unnamed;

/**
 * Which target size {@link ImageScaler} keeps: PREFERRED fits the image into the width and height, keeping its
 * proportions.
 */
public enum ScaleMode {
    /**
     * The only constant, so every scale keeps the image's proportions.
     */
    PREFERRED
}
