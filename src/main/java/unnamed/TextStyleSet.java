/*
 * Defines a fixed set of twelve named styles. Each style pairs a label from a string lookup with
 * three ColorRole values for foreground, border and background. The constructor is private, so
 * these constants are the only instances. toString returns the label.
 */
package unnamed;

public final class TextStyleSet {
    private final ColorRole background;
    /**
     * The constructor takes its arguments as label, foreground, border, background, so wideStyle
     * draws with SECONDARY, borders with TERTIARY and fills with PRIMARY.
     */
    public static final TextStyleSet wideStyle = new TextStyleSet(StringLookupB.decode(""), ColorRole.SECONDARY, ColorRole.TERTIARY, ColorRole.PRIMARY);
    private final String label;
    private final ColorRole foreground;
    /**
     * The labels for the constants come alternately from StringLookupB and StringLookupA, in
     * declaration order.
     */
    public static final TextStyleSet boldStyle = new TextStyleSet(StringLookupA.decode(""), ColorRole.PRIMARY, ColorRole.SECONDARY, ColorRole.PRIMARY);
    public static final TextStyleSet italicStyle = new TextStyleSet(StringLookupB.decode(""), ColorRole.TERTIARY, ColorRole.SECONDARY, ColorRole.TERTIARY);
    public static final TextStyleSet plainStyle = new TextStyleSet(StringLookupA.decode(""), ColorRole.PRIMARY, ColorRole.SECONDARY, ColorRole.TERTIARY);
    public static final TextStyleSet condensedStyle = new TextStyleSet(StringLookupB.decode(""), ColorRole.PRIMARY, ColorRole.TERTIARY, ColorRole.PRIMARY);
    public static final TextStyleSet embossStyle = new TextStyleSet(StringLookupA.decode(""), ColorRole.TERTIARY, ColorRole.PRIMARY, ColorRole.SECONDARY);
    public static final TextStyleSet outlineStyle = new TextStyleSet(StringLookupB.decode(""), ColorRole.PRIMARY, ColorRole.TERTIARY, ColorRole.SECONDARY);
    public static final TextStyleSet shadowStyle = new TextStyleSet(StringLookupA.decode(""), ColorRole.SECONDARY, ColorRole.PRIMARY, ColorRole.TERTIARY);
    public static final TextStyleSet narrowStyle = new TextStyleSet(StringLookupB.decode(""), ColorRole.TERTIARY, ColorRole.SECONDARY, ColorRole.PRIMARY);
    private final ColorRole border;
    public static final TextStyleSet hollowStyle = new TextStyleSet(StringLookupA.decode(""), ColorRole.SECONDARY, ColorRole.PRIMARY, ColorRole.SECONDARY);
    public static final TextStyleSet mirrorStyle = new TextStyleSet(StringLookupB.decode(""), ColorRole.SECONDARY, ColorRole.TERTIARY, ColorRole.SECONDARY);
    public static final TextStyleSet dottedStyle = new TextStyleSet(StringLookupA.decode(""), ColorRole.TERTIARY, ColorRole.PRIMARY, ColorRole.TERTIARY);

    public ColorRole getBackground() {
        return background;
    }

    @Override
    public String toString() {
        return label;
    }

    public ColorRole getForeground() {
        return foreground;
    }

    public ColorRole getBorder() {
        return border;
    }

    /**
     * The roles are stored as given, without checks, and the getters return them unchanged.
     */
    private TextStyleSet(String label, ColorRole foreground, ColorRole border, ColorRole background) {
        this.label = label;
        this.foreground = foreground;
        this.border = border;
        this.background = background;
    }
}
