package unnamed;

/**
 * XMP metadata read by namespace and property name.
 */
public interface MetadataBlock {

	String getField(String namespace, String name) throws CodedException;
}
