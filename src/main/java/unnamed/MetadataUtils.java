/*
 * Merges one XMP document into another through XMPCore's appendProperties and rethrows its
 * XMPException as the program's CodedException.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPUtils;

/**
 * Joins XMP documents (XMPCore's XMPUtils).
 */
public final class MetadataUtils {

	private MetadataUtils() {
	}

	/**
	 * Both flags pass unchanged to appendProperties, and dest is changed in place through the
	 * XMPMeta it holds.
	 */
	public static void mergeInto(XMPMeta source, MetadataDocument dest, boolean doAllProperties, boolean replaceOldValues) throws CodedException {
		try {
			XMPUtils.appendProperties(source, dest.getMeta(), doAllProperties, replaceOldValues);
		} catch (XMPException e) {
			throw new CodedException(e);
		}
	}
}
