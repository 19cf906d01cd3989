package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Colour conversion of a TIFF-based raw image: the matrix comes from the colour matrix of the raster IFD, else of
 * the primary IFD.
 */
public class HeaderTagProcessor extends HeaderTagProcessorBase {

    @Override
    @CheckForNull
    public ColorMatrix processTag(@Nonnull ImageEditor editor) {
        // Throws ClassCastException when the editor's metadata is not a RawFrame.
        RawFrame frame = (RawFrame) editor.getMetadata();
        HeaderReader2 main = frame.getMainHeader();
        HeaderReader2 alt = frame.getAltHeader();
        // The main header wins. The alternate one is consulted only when the main header lacks a
        // matrix.
        if (main.hasColorMatrix()) {
            return createTag(main.getColorMatrix());
        }
        return alt.hasColorMatrix() ? createTag(alt.getColorMatrix()) : null;
    }
}
