package unnamed;

import java.util.regex.Pattern;

/**
 * A phonetic rule: where its text stands in the input, between a left context and a right context (regular
 * expressions), it gives its group of phonetic elements.
 */
public class TextUtil {

    private final String text;
    private final Pattern leftContext;
    private final Pattern rightContext;
    private final ElementSource group;

    public TextUtil(final String text, final String leftContext, final String rightContext, final ElementSource group) {
        this.text = text;
        // Each context is wrapped in a non-capturing group before anchoring, so an alternation is
        // anchored as a whole: "a|b" becomes "(?:a|b)$". The left context must end where the text
        // starts.
        this.leftContext = Pattern.compile("(?:" + leftContext + ")$");
        // The right context must begin right where the text ends.
        this.rightContext = Pattern.compile("^(?:" + rightContext + ")");
        this.group = group;
    }

    public String getText() {
        return text;
    }

    public ElementSource getGroup() {
        return group;
    }

    /** Whether the text stands at position i of the input, with both contexts around it. */
    public boolean matches(final CharSequence input, final int i) {
        // A negative position throws; a position near the end just gives false.
        if (i < 0) {
            throw new IndexOutOfBoundsException(String.valueOf(i));
        }
        final int end = i + text.length();
        // The text itself is compared first, which is cheaper than either pattern.
        if (end > input.length() || !input.subSequence(i, end).toString().equals(text)) {
            return false;
        }
        return rightContext.matcher(input.subSequence(end, input.length())).find()
                && leftContext.matcher(input.subSequence(0, i)).find();
    }
}
