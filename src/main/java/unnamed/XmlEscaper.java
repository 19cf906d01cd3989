package unnamed;

/** Escapes text for XML content and attribute values. */
public final class XmlEscaper {

    private XmlEscaper() {
    }

    /**
     * Replaces the markup characters of {@code value} by entities; in an attribute also the
     * double quote, and with {@code escapeWhitespace} also tab, line feed and carriage return.
     */
    public static String escape(String value, boolean forAttribute, boolean escapeWhitespace) {
        // Room for a third more: 30 characters reserve 40, and the builder grows past that.
        StringBuilder buffer = new StringBuilder(value.length() * 4 / 3);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '<') {
                buffer.append("&lt;");
            } else if (c == '>') {
                buffer.append("&gt;");
            } else if (c == '&') {
                buffer.append("&amp;");
            } else if (c == '"' && forAttribute) {
                // Only the double quote is escaped, never the single quote, so attribute values
                // must be double-quoted.
                buffer.append("&quot;");
            } else if ((c == '\t' || c == '\n' || c == '\r') && escapeWhitespace) {
                // Tab, LF and CR become &#x9;, &#xA; and &#xD;, which survive XML attribute-value
                // normalisation.
                buffer.append("&#x").append(Integer.toHexString(c).toUpperCase()).append(';');
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
