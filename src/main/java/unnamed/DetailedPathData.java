package unnamed;

import javax.annotation.CheckForNull;

/**
 * The Nikon maker note of a NEF file, an IFD of its own: it may hold the Nikon Capture edit data (parsed by
 * {@link ChunkFileParser}), the red and blue white-balance levels and the colour-balance record. The files do not
 * show the tags these values stand under, so none is read: each accessor says the value is not given, and the
 * processing chain then leaves the image as it is.
 */
public class DetailedPathData extends HeaderReader2 {

    private static final long serialVersionUID = 3306868418676854749L;

    /** @return whether the maker note holds the Capture edit data. */
    @Override
    public boolean isAvailable() {
        return getContent() != null;
    }

    /** @return the Capture edit data, or null when the maker note holds none. */
    @CheckForNull
    public byte[] getContent() {
        return null;
    }

    /** @return the red and blue white-balance levels, or null when the maker note holds none. */
    @CheckForNull
    public Fraction2[] getFractions() {
        return null;
    }

    /** @return the colour-balance setting, or null when the maker note holds none. */
    @CheckForNull
    public PathStyle getStyle() {
        return null;
    }

    /** @return the layout version of the colour-balance record, or null when the maker note holds none. */
    @CheckForNull
    public PathFormat getPathFormat() {
        return null;
    }
}
