package unnamed;

import javax.annotation.Nonnull;

/**
 * A thumbnail found below the raster IFD of a raw file: the JPEG data its IFD points at, with the size the IFD gives
 * (read from the JPEG data when the IFD gives none).
 */
public class PlaneEntry extends ThumbnailInfo {

    public PlaneEntry(@Nonnull ImageInput input, @Nonnull HeaderReader2 ifd) {
        // Tags 256 and 257 are ImageWidth and ImageLength; a missing tag passes 0, and then the
        // size comes from the JPEG data.
        super(input, ifd.getThumbnailOffset(), ifd.getThumbnailLength(), ifd.has(256) ? ifd.getImageWidth() : 0,
                ifd.has(257) ? ifd.getImageLength() : 0);
    }
}
