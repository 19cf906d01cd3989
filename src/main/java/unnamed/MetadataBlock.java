package unnamed;

/**
 * XMP metadata read by namespace and property name, with the named values a sequence keeps beside it.
 */
public interface MetadataBlock {

	/**
	 * A read failure comes out as a CodedException.
	 */
	String getField(String namespace, String name) throws CodedException;

	/** Whether the block holds the named value of its own list (a sequence's properties). */
	boolean hasKey(String name);

	/** Sets a named value of the block's own list. */
	void setField(String name, String value);

	void removeEntry(String namespace, String name);
}
