package unnamed;

/**
 * A kind of TIFF/EXIF directory (IFD0, EXIF, GPS, ...) by its directory type code. A directory of this base
 * kind is optional: its tags may be absent; {@link NamedOption} stands for the image directories.
 */
public class Tag {
    /**
     * The directory type code that identifies this kind of directory.
     */
    public final int code;
    public final String name;

    public Tag(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
