/*
 * A tree node for a quoted string literal, whose value is its text without the first and last
 * characters. setName collapses backslash escapes before the text is stored, and the unquoted form
 * is computed once and cached.
 */
package unnamed;

public final class StringLiteral extends TreeNode4 {
    private String cachedValue;

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return this.getUnquotedText();
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        return String.class;
    }

    @Override
    public void setName(String value) {
        // 92 is the backslash character. Names without one are stored unchanged.
        if (value.indexOf(92) == -1) {
            this.name = value;
            return;
        }
        int length = value.length();
        StringBuffer buf = new StringBuffer(length);
        int i = 0;
        while (i < length) {
            char nx;
            char c = value.charAt(i);
            // Only a backslash followed by a backslash, double quote, single quote, # or $ is
            // collapsed to that character. Any other backslash, or a trailing one, stays as it is.
            // For example, a\$b becomes a$b.
            if (c == '\\' && i + 1 < length && ((nx = value.charAt(i + 1)) == '\\' || nx == '\"' || nx == '\'' || nx == '#' || nx == '$')) {
                c = nx;
                ++i;
            }
            buf.append(c);
            ++i;
        }
        this.name = buf.toString();
    }

    public String getUnquotedText() {
        if (this.cachedValue == null) {
            // Drops the first and last characters, so a name of length 5 yields 3 characters. A
            // name shorter than 2 characters makes substring throw.
            this.cachedValue = this.name.substring(1, this.name.length() - 1);
        }
        return this.cachedValue;
    }

    public StringLiteral(int t) {
        super(t);
    }
}
