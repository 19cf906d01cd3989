package unnamed;

/**
 * Writes the boxes of a JP2 file around its codestream.
 */
public interface BoxStreamWriter {
}
