package unnamed;

/**
 * Marks the image format readers; their parameter maps use the keys named in {@link ImageFormatReader}.
 */
public interface ImageFormatSupport {
}
