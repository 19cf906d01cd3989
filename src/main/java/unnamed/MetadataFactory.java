/*
 * Static entry points for XMP documents: a new empty PhotoProperties, parsing from a stream or a
 * byte buffer, and serializing a document's XMPMeta to a stream or a string, each turning
 * XMPException into CodedException.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;

/**
 * Creates, parses and writes XMP documents (XMPCore's XMPMetaFactory).
 */
public final class MetadataFactory {

	/**
	 * Built once, when the class loads, around XMPCore's schema registry, and shared by every
	 * caller of getRegistry.
	 */
	private static final NamespaceRegistry registry = new NamespaceRegistry(XMPMetaFactory.getSchemaRegistry());

	private MetadataFactory() {
	}

	public static NamespaceRegistry getRegistry() {
		return registry;
	}

	public static PhotoProperties create() {
		return new PhotoProperties();
	}

	public static PhotoProperties parseStream(InputStream in) throws CodedException {
		try {
			return new PhotoProperties(XMPMetaFactory.parse(in));
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}

	public static PhotoProperties parseBuffer(byte[] buffer) throws CodedException {
		try {
			return new PhotoProperties(XMPMetaFactory.parseFromBuffer(buffer));
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}

	public static void serialize(MetadataDocument doc, OutputStream out) throws CodedException {
		try {
			// Writes to the given stream without closing it.
			XMPMetaFactory.serialize(doc.getMeta(), out);
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}

	public static String serializeToString(MetadataDocument doc, IndentSettings options) throws CodedException {
		try {
			// Passes the options field of the settings on to XMPCore.
			return XMPMetaFactory.serializeToString(doc.getMeta(), options.options);
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}
}
