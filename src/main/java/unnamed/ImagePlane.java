package unnamed;

import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A directory of an image file read from its input (a TIFF IFD, a maker note, ...), with the directories hung
 * below it by name (the EXIF and GPS directories of the primary IFD, the maker note of the EXIF directory).
 */
public interface ImagePlane {

    /** Reads the directory that starts at the given offset of the input. */
    void readDirectory(@Nonnull ImageInput input, long offset) throws IOException;

    /** @return the directory hung below this one under the given name, or null. */
    @CheckForNull
    ImagePlane getChild(@Nonnull String name);

    /** Hangs a directory below this one under the given name. */
    void putChild(@Nonnull String name, @Nonnull ImagePlane child);
}
