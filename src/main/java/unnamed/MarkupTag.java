package unnamed;

/**
 * The codes that stand for a field or a font switch in the text of a page header or footer (page number, page
 * count, date, time, file, sheet, underline, double underline, bold, and the rest that only get stripped).
 */
public enum MarkupTag {
    /**
     * Constant names don't match their codes; use getTag for the text, not name().
     */
    FOOTER("&P"),
    GAP("&N"),
    HEADER("&D"),
    CLOSE("&T"),
    HEAD("&F"),
    KEY("&A"),
    JUMP("&U"),
    ALIGN("&E"),
    BOLD("&B"),
    PATH("&Z"),
    PICTURE("&G"),
    ITALIC("&I"),
    STRIKE("&S"),
    SUBSCRIPT("&Y"),
    SUPERSCRIPT("&X");

    private final String tag;

    MarkupTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
