package unnamed;

import com.adobe.internal.xmp.XMPMeta;

/**
 * An XMP document: a sidecar, or the XMP embedded in an image ({@link PhotoProperties} holds one).
 */
public interface MetadataDocument extends MetadataSet, MetadataBlock {

	/**
	 * The underlying XMPCore object that MetadataFactory serializes.
	 */
	XMPMeta getMeta();

	MetadataValue getValue(String namespace, String name) throws CodedException;

	void putValue(String name, String value) throws CodedException;

	void setProperty(String namespace, String name, Object value) throws CodedException;

	void removeField(String namespace, String name);
}
