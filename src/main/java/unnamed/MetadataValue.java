/*
 * Wraps one XMPCore property and gives its value as text.
 */
package unnamed;

import com.adobe.internal.xmp.properties.XMPProperty;

/**
 * One property value of an XMP document.
 */
public class MetadataValue {

	private final XMPProperty property;

	public MetadataValue(XMPProperty property) {
		this.property = property;
	}

	@Override
	public String toString() {
		// A property with no value prints as an empty string rather than null.
		Object value = property.getValue();
		return value == null ? "" : value.toString();
	}
}
