package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPSchemaRegistry;

/**
 * The XMP namespaces known by prefix (XMPCore's schema registry).
 */
public class NamespaceRegistry {

	private final XMPSchemaRegistry registry;

	NamespaceRegistry(XMPSchemaRegistry registry) {
		this.registry = registry;
	}

	public String register(String namespaceURI, String prefix) throws CodedException {
		try {
			return registry.registerNamespace(namespaceURI, prefix);
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}

	public String lookup(String prefix) {
		return registry.getNamespaceURI(prefix);
	}
}
