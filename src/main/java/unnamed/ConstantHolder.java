package unnamed;

/**
 * The TIFF/EXIF directory kinds, by the directory type codes the readers use (0, 1, 2 for the image
 * directories, negative codes for the sub-directories).
 */
public interface ConstantHolder {
    Tag UNKNOWN = new Tag(-1, "Unknown");

    /** The directory kind of a tag that may stand in any directory. */
    Tag DEFAULT_HANDLER = UNKNOWN;

    /**
     * Image directories are NamedOption entries with codes 0 to 2; sub-directories are plain Tag
     * entries with negative codes.
     */
    Tag[] VALUES = {
            new NamedOption(0, "IFD0"), new NamedOption(1, "IFD1"), new NamedOption(2, "IFD2"),
            new Tag(-2, "Exif"), new Tag(-3, "GPS"), new Tag(-4, "Interoperability"), new Tag(-5, "Maker Notes")};
}
