package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Colour conversion step of the processing chain: takes the demosaiced image from the camera's colours to linear
 * sRGB, with the matrix the subclass finds in the metadata. Without a matrix the image stays as it is.
 */
public abstract class HeaderTagProcessorBase extends BaseProcessor {

    protected HeaderTagProcessorBase() {
        // COLOR is an alias of RAW, so this step is registered for raw sensor data.
        super(ImageFormatIds.COLOR);
    }

    /** @return the camera to sRGB matrix of the image, or null when the metadata give none. */
    @CheckForNull
    public abstract ColorMatrix processTag(@Nonnull ImageEditor editor);

    /** @return the camera to sRGB matrix for the given XYZ to camera matrix, row by row. */
    @Nonnull
    public ColorMatrix createTag(@Nonnull Fraction2[] cameraFromXyz) {
        // One double per fraction, kept in the same row-by-row order.
        double[] values = new double[cameraFromXyz.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = cameraFromXyz[i].doubleValue();
        }
        return ColorMatrix.fromCameraMatrix(values);
    }

    @Override
    public void process(@Nonnull ImageEditor editor) {
        ColorMatrix matrix = processTag(editor);
        // Null means the metadata gave no matrix, and the raster is then left as it is.
        if (matrix != null) {
            matrix.apply(editor.getImage().getRaster());
        }
    }
}
