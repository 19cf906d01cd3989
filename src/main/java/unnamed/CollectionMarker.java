/*
 * A tree node whose evaluated value is its own stored text, always typed as String. setName stores
 * that text after turning each backslashed expression opening into the plain opening, and it keeps
 * every other backslash.
 */
package unnamed;

/** Literal text outside of expressions; a backslash before "${" or "#{" is dropped so the text stays literal. */
public final class CollectionMarker extends TreeNode4 {

    public CollectionMarker(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return this.name;
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        return String.class;
    }

    @Override
    public void setName(String text) {
        // Text with no backslash is stored as given.
        if (text.indexOf('\\') == -1) {
            this.name = text;
            return;
        }
        int length = text.length();
        StringBuffer buf = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            // i + 2 < length makes sure the brace exists. "a\${b" becomes "a${b", while a trailing
            // "\$" and "\#x" stay unchanged.
            if (c == '\\' && i + 2 < length) {
                char next = text.charAt(i + 1);
                if ((next == '#' || next == '$') && text.charAt(i + 2) == '{') {
                    c = next;
                    i++;
                }
            }
            buf.append(c);
        }
        this.name = buf.toString();
    }
}
