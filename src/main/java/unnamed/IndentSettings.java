package unnamed;

import com.adobe.internal.xmp.options.SerializeOptions;

/**
 * How an XMP document is written out: indent, newline, encoding, compact form (XMPCore's SerializeOptions).
 */
public class IndentSettings {

	/**
	 * Each instance owns its own options object, and every setter changes it in place.
	 */
	final SerializeOptions options = new SerializeOptions();

	public IndentSettings withIndent(String indent) {
		// Returns this so calls can be chained.
		options.setIndent(indent);
		return this;
	}

	/**
	 * The argument turns XMPCore's compact format on or off.
	 */
	public void setEnabled(boolean compact) {
		options.setUseCompactFormat(compact);
	}

	public String getIndentString() {
		return options.getIndent();
	}

	public String getNewline() {
		return options.getNewline();
	}

	public int getBaseIndent() {
		return options.getBaseIndent();
	}

	public String getEncoding() {
		return options.getEncoding();
	}
}
