package unnamed;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.properties.XMPProperty;

/**
 * The properties of a frame or a sequence: its XMP document (what a frame writes to its sidecar; the work is handed
 * on to XMPCore's XMPMeta) and its list of named values (what a sequence writes to its properties file).
 */
public class PhotoProperties extends ListProperties implements MetadataDocument {

	public static final long serialVersionUID = -1L;

	/**
	 * Transient, so serializing keeps only the list of named values and not the XMP document.
	 */
	private final transient XMPMeta meta;

	public PhotoProperties() {
		this(XMPMetaFactory.create());
	}

	public PhotoProperties(XMPMeta meta) {
		this.meta = meta;
	}

	public XMPMeta getMeta() {
		return meta;
	}

	public MetadataValue getValue(String namespace, String name) throws CodedException {
		if (namespace == null || namespace.isEmpty()) return null; // a blank (hidden) namespace holds nothing
		// XMPCore failures are rethrown wrapped in CodedException, here and in the methods below.
		try {
			XMPProperty property = meta.getProperty(namespace, name);
			// A missing property gives null, the same as a blank namespace.
			return property == null ? null : new MetadataValue(property);
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}

	public void putValue(String name, String value) throws CodedException {
		// Plain names go into the basic XMP namespace.
		setProperty(XMPConst.NS_XMP, name, value);
	}

	public void setProperty(String namespace, String name, Object value) throws CodedException {
		try {
			meta.setProperty(namespace, name, value);
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}

	public String getField(String namespace, String name) throws CodedException {
		try {
			return meta.getPropertyString(namespace, name);
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}

	public void removeField(String namespace, String name) {
		// deleteProperty throws no XMPException, so nothing is wrapped here.
		meta.deleteProperty(namespace, name);
	}

	/**
	 * This method and the others down to setField work on the list of named values, not on the XMP
	 * document.
	 */
	public String[] getArray(String name) {
		return getValuesArray(name);
	}

	public void setArray(String name, String[] values) {
		setValues(name, values);
	}

	public void removeArray(String name) {
		clearValues(name);
	}

	public void putEntry(String name, String value) {
		addValue(name, value);
	}

	public boolean hasKey(String name) {
		return containsKey(name);
	}

	public void setField(String name, String value) {
		put(name, value);
	}

	/**
	 * Removes an XMP property through removeField, not a list entry.
	 */
	public void removeEntry(String namespace, String name) {
		removeField(namespace, name);
	}
}
