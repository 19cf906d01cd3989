package unnamed;

/**
 * The base of the operations that measure a raw image (as {@link SampleAverager}); the geometry meaning of the name
 * {@link Operation} is the part of a hyperplane.
 */
public abstract class ImageOperation {

    /** @return the largest sample value of the image */
    public abstract double getMaxValue(Image image);

    /** @return the average sample of the image, one value per colour channel */
    public abstract int[] computeAverage(Image image);
}
