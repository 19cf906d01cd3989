package unnamed;

/**
 * An item of a TIFF file being written.
 */
public interface Parsable {
}
