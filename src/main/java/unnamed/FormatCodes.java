package unnamed;

/**
 * One of the groups of TIFF code constants that {@link CodeConstants} gathers.
 */
public interface FormatCodes {
}
