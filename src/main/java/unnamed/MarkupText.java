/*
 * Splits header or footer text into left, center and right sections and stores it back. The text
 * comes from the subclass's getSource and goes back through its setText. Each getter parses the
 * current source again. Each setter parses, replaces one section and reassembles the whole text,
 * so the other two sections keep their values. The static helpers return MarkupTag tags, and
 * stripMarkup removes tags and markers from plain text.
 */
package unnamed;

public abstract class MarkupText implements NamedValues {

    public abstract void setText(String text);

    public final void setRight(String right) {
        setSection(2, right);
    }

    public final void setLeft(String left) {
        setSection(0, left);
    }

    public final String getRight() {
        return parseSections()[2];
    }

    // Splits the source into left, center and right sections introduced by &L, &C and &R.
    private String[] parseSections() {
        String left = "";
        String center = "";
        String right = "";
        String t = getSource();
        // Text of one character or less skips the loop, so it yields three empty sections.
        while (t.length() > 1) {
            if (t.charAt(0) != '&') {
                center = t;
                break;
            }
            // Each section runs to the end of the text unless a marker is found earlier. With no
            // marker present, "&Lab" gives left "ab" and an empty remainder.
            int end = t.length();
            switch (t.charAt(1)) {
                case 'C':
                    if (t.indexOf(Descriptor.decodeXor("")) >= 0) {
                        end = Math.min(end, t.indexOf(DoubleFormatter.text("")));
                    }
                    if (t.indexOf(Descriptor.decodeXor("")) >= 0) {
                        end = Math.min(end, t.indexOf(DoubleFormatter.text("")));
                    }
                    center = t.substring(2, end);
                    // Only the rest of the text after this section is parsed on the next pass, and
                    // a later section with the same letter replaces an earlier one.
                    t = t.substring(end);
                    continue;
                case 'L':
                    if (t.indexOf(Descriptor.decodeXor("")) >= 0) {
                        end = Math.min(end, t.indexOf(DoubleFormatter.text("")));
                    }
                    if (t.indexOf(Descriptor.decodeXor("")) >= 0) {
                        end = Math.min(end, t.indexOf(DoubleFormatter.text("")));
                    }
                    left = t.substring(2, end);
                    t = t.substring(end);
                    continue;
                case 'R':
                    if (t.indexOf(Descriptor.decodeXor("")) >= 0) {
                        end = Math.min(end, t.indexOf(DoubleFormatter.text("")));
                    }
                    if (t.indexOf(Descriptor.decodeXor("")) >= 0) {
                        end = Math.min(end, t.indexOf(DoubleFormatter.text("")));
                    }
                    right = t.substring(2, end);
                    t = t.substring(end);
                    continue;
                default:
                    // An unknown letter after the ampersand makes the whole rest of the text the
                    // center and stops parsing.
                    center = t;
                    break;
            }
            break;
        }
        return new String[]{left, center, right};
    }

    public static String getFooterTag() {
        return MarkupTag.FOOTER.getTag();
    }

    public static String getGapTag() {
        return MarkupTag.GAP.getTag();
    }

    /**
     * Null and empty input come back unchanged. Each MarkupTag is removed by searching again from
     * the start until none is left, so a tag formed by joining the text around a removed one is
     * removed too. The last two passes use replaceAll, so those strings are treated as regular
     * expressions.
     */
    public static String stripMarkup(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        String ns = s;
        MarkupTag[] tags = MarkupTag.values();
        int tagCount = tags.length;
        for (int i = 0; i < tagCount; i++) {
            MarkupTag x = tags[i];
            String tag = x.getTag();
            int pos = -1;
            while ((pos = ns.indexOf(tag)) > -1) {
                ns = ns.substring(0, pos) + ns.substring(pos + tag.length());
            }
        }
        ns = ns.replaceAll(Descriptor.decodeXor(""), "");
        return ns.replaceAll(DoubleFormatter.text(""), "");
    }

    public static String getJumpTag() {
        return MarkupTag.JUMP.getTag();
    }

    /**
     * Puts a marker before text, then appends variable.
     */
    public static String joinMarked(String text, String variable) {
        return DoubleFormatter.text("") + text + "" + variable + "";
    }

    private void assemble(String[] arr) {
        String left = arr[0];
        String center = arr[1];
        String right = arr[2];
        // When all three sections are empty, setText gets an empty string instead of bare markers.
        if (center.length() < 1 && left.length() < 1 && right.length() < 1) {
            setText("");
            return;
        }
        // The sections are written in the order center, left, right, each after its own marker,
        // not in array order.
        StringBuilder sb = new StringBuilder(64);
        sb.append(Descriptor.decodeXor(""));
        sb.append(center);
        sb.append(DoubleFormatter.text(""));
        sb.append(left);
        sb.append(Descriptor.decodeXor(""));
        sb.append(right);
        String src = sb.toString();
        setText(src);
    }

    public abstract String getSource();

    public final String getCenter() {
        return parseSections()[1];
    }

    /**
     * Gives the decimal form of the short, for example -5 becomes "-5".
     */
    public static String shortToString(short in) {
        return "" + in;
    }

    public final String getLeft() {
        return parseSections()[0];
    }

    public static String getJoinTag() {
        return MarkupTag.ALIGN.getTag();
    }

    public final void setCenter(String center) {
        setSection(1, center);
    }

    /**
     * Index 0 is left, 1 is center and 2 is right. A null value is stored as the empty string, so
     * sections are never null.
     */
    private void setSection(int i, String value) {
        String[] arr = parseSections();
        String str = value == null ? "" : value;
        arr[i] = str;
        assemble(arr);
    }

    /**
     * Returns the same tag as getJumpTag.
     */
    public static String getHalfTag() {
        return MarkupTag.JUMP.getTag();
    }

    public static String getHeaderTag() {
        return MarkupTag.HEADER.getTag();
    }

    public static String getCloseTag() {
        return MarkupTag.CLOSE.getTag();
    }

    public static String getBoldTag() {
        return MarkupTag.BOLD.getTag();
    }

    /**
     * Returns the same tag as getBoldTag.
     */
    public static String getMarkTag() {
        return MarkupTag.BOLD.getTag();
    }

    public static String getHeadTag() {
        return MarkupTag.HEAD.getTag();
    }

    public static String getAlignTag() {
        return MarkupTag.ALIGN.getTag();
    }

    public static String getKeyTag() {
        return MarkupTag.KEY.getTag();
    }
}
