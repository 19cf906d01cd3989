package unnamed;

/**
 * Thrown when the metadata of an image can't be read.
 */
public class MetadataException extends ConfigException {

	/**
	 * A fixed serial version keeps serialized forms compatible as long as it stays unchanged.
	 */
	public static final long serialVersionUID = -1L;

	public MetadataException(String message, Exception nested) {
		super(message, nested);
	}
}
